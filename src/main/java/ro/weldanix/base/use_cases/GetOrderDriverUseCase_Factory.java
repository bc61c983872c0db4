package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes GetOrderDriverUseCase from the order repository and default dispatcher providers. It uses
 * the default dispatcher rather than the I/O one.
 */
public final class GetOrderDriverUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 defaultDispatcherProvider;

  public GetOrderDriverUseCase_Factory(a_2 orderRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetOrderDriverUseCase get() {
    // Both providers are resolved on every call. A wrongly typed value throws ClassCastException
    // here.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) defaultDispatcherProvider.get());
  }

  public static GetOrderDriverUseCase_Factory create(
      a_2 orderRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    return new GetOrderDriverUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetOrderDriverUseCase newInstance(OrderRepository orderRepository,
      g_2 defaultDispatcher) {
    return new GetOrderDriverUseCase(orderRepository, defaultDispatcher);
  }
}
