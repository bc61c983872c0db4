/*
 * Creates UpdateUserDetailsUseCase objects from three providers: a UserRepository, a
 * GetLocalUserUseCase and a CoroutineContext. Each get() resolves them in that order and passes
 * them to newInstance, so every call returns a new use case.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserDetailsUseCase_Factory implements Factory<UpdateUserDetailsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies another use case rather than a repository; whether get() on it returns a shared or a
   * new GetLocalUserUseCase depends on how that type is bound.
   */
  private final Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public UpdateUserDetailsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserDetailsUseCase get() {
    // If the user repository provider throws, the GetLocalUserUseCase and context providers are
    // never asked, since arguments are evaluated left to right.
    return newInstance(this.userRepositoryProvider.get(), this.getLocalUserUseCaseProvider.get(), this.ioDispatcherProvider.get());
  }

  public static UpdateUserDetailsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new UpdateUserDetailsUseCase_Factory(userRepositoryProvider, getLocalUserUseCaseProvider, ioDispatcherProvider);
  }

  public static UpdateUserDetailsUseCase newInstance(UserRepository userRepository,
      GetLocalUserUseCase getLocalUserUseCase, CoroutineContext ioDispatcher) {
    return new UpdateUserDetailsUseCase(userRepository, getLocalUserUseCase, ioDispatcher);
  }
}
