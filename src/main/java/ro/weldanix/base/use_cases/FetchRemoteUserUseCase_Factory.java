package ro.weldanix.base.use_cases;

import U4.d_2;

import ro.weldanix.base.repository.user.UserRepository;

/**
 * Provides FetchRemoteUserUseCase backed by the user repository; a new use case is built per
 * get().
 */
public final class FetchRemoteUserUseCase_Factory implements d_2<FetchRemoteUserUseCase> {
  private final d_2<UserRepository> userRepositoryProvider;

  @Override
  public FetchRemoteUserUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  private FetchRemoteUserUseCase_Factory(d_2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FetchRemoteUserUseCase_Factory create(
      d_2<UserRepository> userRepositoryProvider) {
    return new FetchRemoteUserUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction from an existing user repository, skipping the provider.
   */
  public static FetchRemoteUserUseCase newInstance(UserRepository userRepository) {
    return new FetchRemoteUserUseCase(userRepository);
  }
}
