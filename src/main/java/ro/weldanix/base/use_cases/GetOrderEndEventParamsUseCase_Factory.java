package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.user.UserRepository;

import w6.d_2;

import x6.a_2;

/**
 * Takes three providers in a fixed order: user repository, order repository, then the default
 * dispatcher. It uses the default dispatcher, not the I/O one.
 */
public final class GetOrderEndEventParamsUseCase_Factory implements d_2 {
  private final a_2 userRepositoryProvider;

  private final a_2 orderRepositoryProvider;

  private final a_2 defaultDispatcherProvider;

  public GetOrderEndEventParamsUseCase_Factory(a_2 userRepositoryProvider,
      a_2 orderRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetOrderEndEventParamsUseCase get() {
    // The two repository providers have the same raw type, so swapping them compiles fine and only
    // fails here at the cast. Keep the user repository first.
    return newInstance((UserRepository) userRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (g_2) defaultDispatcherProvider.get());
  }

  public static GetOrderEndEventParamsUseCase_Factory create(
      a_2 userRepositoryProvider,
      a_2 orderRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    return new GetOrderEndEventParamsUseCase_Factory(userRepositoryProvider, orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetOrderEndEventParamsUseCase newInstance(UserRepository userRepository,
      OrderRepository orderRepository, g_2 defaultDispatcher) {
    return new GetOrderEndEventParamsUseCase(userRepository, orderRepository, defaultDispatcher);
  }
}
