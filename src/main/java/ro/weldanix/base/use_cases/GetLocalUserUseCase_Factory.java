/*
 * Provides GetLocalUserUseCase objects built from a UserRepository and the default-dispatcher
 * CoroutineContext; get() resolves both stored Providers and constructs a new use case through
 * newInstance each time.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalUserUseCase_Factory implements Factory {
  private final Provider userRepositoryProvider;

  private final Provider defaultDispatcherProvider;

  public GetLocalUserUseCase_Factory(Provider userRepositoryProvider,
      Provider defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  /**
   * Whether two use cases share a repository depends on the provider's binding; this method itself
   * keeps no instance between calls.
   */
  @Override
  public GetLocalUserUseCase get() {
    return newInstance((UserRepository) userRepositoryProvider.get(), (CoroutineContext) defaultDispatcherProvider.get());
  }

  public static GetLocalUserUseCase_Factory create(Provider userRepositoryProvider,
      Provider defaultDispatcherProvider) {
    return new GetLocalUserUseCase_Factory(userRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetLocalUserUseCase newInstance(UserRepository userRepository,
      CoroutineContext defaultDispatcher) {
    return new GetLocalUserUseCase(userRepository, defaultDispatcher);
  }
}
