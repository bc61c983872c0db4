/*
 * Creates a fresh SaveProfilePictureUseCase for each get() call, pulling a UserRepository and a
 * CoroutineContext from their providers and handing them to the constructor through newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SaveProfilePictureUseCase. It uses the default-dispatcher CoroutineContext, the same as
 * GetProfilePictureUseCase.
 */
public final class SaveProfilePictureUseCase_Factory implements Factory<SaveProfilePictureUseCase> {
  /**
   * Same repository type that GetProfilePictureUseCase_Factory takes, so the saving and reading
   * use cases share one repository object only if that binding is scoped.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public SaveProfilePictureUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public SaveProfilePictureUseCase get() {
    // No memoization: two get() calls give two use cases, even if the providers return the same
    // repository and context.
    return newInstance(this.userRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static SaveProfilePictureUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new SaveProfilePictureUseCase_Factory(userRepositoryProvider, defaultDispatcherProvider);
  }

  public static SaveProfilePictureUseCase newInstance(UserRepository userRepository,
      CoroutineContext defaultDispatcher) {
    return new SaveProfilePictureUseCase(userRepository, defaultDispatcher);
  }
}
