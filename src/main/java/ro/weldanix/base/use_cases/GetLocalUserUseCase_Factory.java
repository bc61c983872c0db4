package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.user.UserRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes GetLocalUserUseCase from the user repository and default dispatcher providers. It uses the
 * default dispatcher rather than the I/O one.
 */
public final class GetLocalUserUseCase_Factory implements d_2 {
  private final a_2 userRepositoryProvider;

  private final a_2 defaultDispatcherProvider;

  public GetLocalUserUseCase_Factory(a_2 userRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetLocalUserUseCase get() {
    // Both providers are resolved on every call. A wrongly typed value throws ClassCastException
    // here.
    return newInstance((UserRepository) userRepositoryProvider.get(), (g_2) defaultDispatcherProvider.get());
  }

  public static GetLocalUserUseCase_Factory create(a_2 userRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    return new GetLocalUserUseCase_Factory(userRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetLocalUserUseCase newInstance(UserRepository userRepository,
      g_2 defaultDispatcher) {
    return new GetLocalUserUseCase(userRepository, defaultDispatcher);
  }
}
