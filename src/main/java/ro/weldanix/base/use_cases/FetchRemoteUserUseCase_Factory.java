/*
 * Supplies FetchRemoteUserUseCase with a UserRepository. It keeps only the repository's provider
 * and resolves it each time get() is called.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.user.UserRepository;

public final class FetchRemoteUserUseCase_Factory implements Factory<FetchRemoteUserUseCase> {
  private final Factory<UserRepository> userRepositoryProvider;

  @Override
  public FetchRemoteUserUseCase get() {
    // Every call builds a new use case around whatever instance the repository provider returns at
    // that moment.
    return newInstance(userRepositoryProvider.get());
  }

  private FetchRemoteUserUseCase_Factory(Factory<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FetchRemoteUserUseCase_Factory create(
      Factory<UserRepository> userRepositoryProvider) {
    return new FetchRemoteUserUseCase_Factory(userRepositoryProvider);
  }

  public static FetchRemoteUserUseCase newInstance(UserRepository userRepository) {
    return new FetchRemoteUserUseCase(userRepository);
  }
}
