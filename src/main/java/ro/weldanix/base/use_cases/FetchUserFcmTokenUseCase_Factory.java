/*
 * Supplies FetchUserFcmTokenUseCase, whose only dependency is a UserRepository taken from a
 * provider at each get().
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.user.UserRepository;

public final class FetchUserFcmTokenUseCase_Factory implements Factory<FetchUserFcmTokenUseCase> {
  private final Factory<UserRepository> userRepositoryProvider;

  @Override
  public FetchUserFcmTokenUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  private FetchUserFcmTokenUseCase_Factory(Factory<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FetchUserFcmTokenUseCase_Factory create(
      Factory<UserRepository> userRepositoryProvider) {
    return new FetchUserFcmTokenUseCase_Factory(userRepositoryProvider);
  }

  /**
   * get() uses this, and callers can also use it directly when a UserRepository is already at
   * hand. It does nothing beyond calling the constructor.
   */
  public static FetchUserFcmTokenUseCase newInstance(UserRepository userRepository) {
    return new FetchUserFcmTokenUseCase(userRepository);
  }
}
