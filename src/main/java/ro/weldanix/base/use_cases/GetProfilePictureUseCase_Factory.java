package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetProfilePictureUseCase. get() builds a new use case on every call and keeps
 * no cached instance. Any reuse comes from the component's scope.
 */
public final class GetProfilePictureUseCase_Factory implements Factory<GetProfilePictureUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<g_2> defaultDispatcherProvider;

  public GetProfilePictureUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetProfilePictureUseCase get() {
    // Both providers are resolved at call time rather than at construction, so bindings that are
    // created lazily are only requested when the use case is needed.
    return newInstance(this.userRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static GetProfilePictureUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    return new GetProfilePictureUseCase_Factory(userRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetProfilePictureUseCase newInstance(UserRepository userRepository,
      g_2 defaultDispatcher) {
    return new GetProfilePictureUseCase(userRepository, defaultDispatcher);
  }
}
