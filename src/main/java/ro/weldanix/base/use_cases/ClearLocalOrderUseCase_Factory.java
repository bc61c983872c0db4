package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Unlike most order use cases here, this one takes the default dispatcher rather than the I/O one.
 * Swapping the provider changes which dispatcher it runs on.
 */
public final class ClearLocalOrderUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 defaultDispatcherProvider;

  public ClearLocalOrderUseCase_Factory(a_2 orderRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ClearLocalOrderUseCase get() {
    // The default dispatcher goes into the second constructor slot, so the providers must not be
    // swapped in create().
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) defaultDispatcherProvider.get());
  }

  public static ClearLocalOrderUseCase_Factory create(
      a_2 orderRepositoryProvider,
      a_2 defaultDispatcherProvider) {
    return new ClearLocalOrderUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static ClearLocalOrderUseCase newInstance(OrderRepository orderRepository,
      g_2 defaultDispatcher) {
    return new ClearLocalOrderUseCase(orderRepository, defaultDispatcher);
  }
}
