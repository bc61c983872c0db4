package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes CancelOrderUseCase from the order repository and I/O dispatcher providers. The providers
 * are stored unresolved.
 */
public final class CancelOrderUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public CancelOrderUseCase_Factory(a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CancelOrderUseCase get() {
    // Each call asks both providers again. Whether that yields shared or new instances depends on
    // the providers' own scoping.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static CancelOrderUseCase_Factory create(a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new CancelOrderUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static CancelOrderUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new CancelOrderUseCase(orderRepository, ioDispatcher);
  }
}
