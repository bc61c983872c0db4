package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SaveProfilePictureUseCase. It uses the default-dispatcher g_2, the same as
 * GetProfilePictureUseCase.
 */
public final class SaveProfilePictureUseCase_Factory implements Factory<SaveProfilePictureUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<g_2> defaultDispatcherProvider;

  public SaveProfilePictureUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public SaveProfilePictureUseCase get() {
    // Each get() resolves the providers again and returns a new, unshared use case.
    return newInstance(this.userRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static SaveProfilePictureUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    return new SaveProfilePictureUseCase_Factory(userRepositoryProvider, defaultDispatcherProvider);
  }

  public static SaveProfilePictureUseCase newInstance(UserRepository userRepository,
      g_2 defaultDispatcher) {
    return new SaveProfilePictureUseCase(userRepository, defaultDispatcher);
  }
}
