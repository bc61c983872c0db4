/*
 * Builds a new UpdateUserPasswordUseCase on every get() call, resolving the UserRepository,
 * GetLocalUserUseCase and CoroutineContext providers in that order and passing the three results
 * to the constructor through newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UpdateUserPasswordUseCase. Its dependencies are the same as the user-details
 * factory: UserRepository, GetLocalUserUseCase and the IO-dispatcher CoroutineContext.
 */
public final class UpdateUserPasswordUseCase_Factory implements Factory<UpdateUserPasswordUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provider for a use case that is itself built by injection; the password use case receives
   * whatever instance this provider returns at get() time.
   */
  private final Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Stores the three providers as given; a null one raises a NullPointerException only when get()
   * reaches it.
   */
  public UpdateUserPasswordUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserPasswordUseCase get() {
    return newInstance(this.userRepositoryProvider.get(), this.getLocalUserUseCaseProvider.get(), this.ioDispatcherProvider.get());
  }

  public static UpdateUserPasswordUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new UpdateUserPasswordUseCase_Factory(userRepositoryProvider, getLocalUserUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order must match the constructor: repository, then the local-user use case, then the
   * context.
   */
  public static UpdateUserPasswordUseCase newInstance(UserRepository userRepository,
      GetLocalUserUseCase getLocalUserUseCase, CoroutineContext ioDispatcher) {
    return new UpdateUserPasswordUseCase(userRepository, getLocalUserUseCase, ioDispatcher);
  }
}
