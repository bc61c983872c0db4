/*
 * Builds a GetProfilePictureUseCase from a UserRepository and a CoroutineContext, each pulled from
 * its Provider on every get() call, so each call yields a new use case object.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfilePictureUseCase_Factory implements Factory<GetProfilePictureUseCase> {
  /**
   * Held unresolved; the repository is fetched only when get() runs, and a null provider here
   * fails there with a NullPointerException, not at construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public GetProfilePictureUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetProfilePictureUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // dispatcher provider.
    return newInstance(this.userRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static GetProfilePictureUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new GetProfilePictureUseCase_Factory(userRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetProfilePictureUseCase newInstance(UserRepository userRepository,
      CoroutineContext defaultDispatcher) {
    return new GetProfilePictureUseCase(userRepository, defaultDispatcher);
  }
}
