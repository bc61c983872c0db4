package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes FetchOrdersHistoryUseCase from the order repository and I/O dispatcher providers. The
 * providers are stored unresolved.
 */
public final class FetchOrdersHistoryUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public FetchOrdersHistoryUseCase_Factory(a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchOrdersHistoryUseCase get() {
    // Both providers are resolved on every call. A wrongly typed value throws ClassCastException
    // here.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static FetchOrdersHistoryUseCase_Factory create(
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new FetchOrdersHistoryUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchOrdersHistoryUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new FetchOrdersHistoryUseCase(orderRepository, ioDispatcher);
  }
}
