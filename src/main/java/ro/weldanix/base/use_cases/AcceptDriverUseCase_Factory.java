package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds AcceptDriverUseCase from two providers, the order repository and the I/O dispatcher. The
 * providers are kept rather than resolved, so each get() pulls fresh values from them.
 */
public final class AcceptDriverUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public AcceptDriverUseCase_Factory(a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AcceptDriverUseCase get() {
    // The casts are unchecked, so a provider bound to the wrong type fails here with
    // ClassCastException, not at construction.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static AcceptDriverUseCase_Factory create(
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new AcceptDriverUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static AcceptDriverUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new AcceptDriverUseCase(orderRepository, ioDispatcher);
  }
}
