package ro.weldanix.base.use_cases;

import U4.d_2;

import ro.weldanix.base.repository.user.UserRepository;

/**
 * Provides FetchUserFcmTokenUseCase backed by the user repository; a new use case is built per
 * get().
 */
public final class FetchUserFcmTokenUseCase_Factory implements d_2<FetchUserFcmTokenUseCase> {
  private final d_2<UserRepository> userRepositoryProvider;

  @Override
  public FetchUserFcmTokenUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  private FetchUserFcmTokenUseCase_Factory(d_2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FetchUserFcmTokenUseCase_Factory create(
      d_2<UserRepository> userRepositoryProvider) {
    return new FetchUserFcmTokenUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction from an existing user repository, skipping the provider.
   */
  public static FetchUserFcmTokenUseCase newInstance(UserRepository userRepository) {
    return new FetchUserFcmTokenUseCase(userRepository);
  }
}
