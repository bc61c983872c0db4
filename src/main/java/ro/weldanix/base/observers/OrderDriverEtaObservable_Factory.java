package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an OrderDriverEtaObservable from the order repository provider.
 */
public final class OrderDriverEtaObservable_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  public OrderDriverEtaObservable_Factory(a_2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDriverEtaObservable get() {
    // A new observable is made on every get(); sharing depends on the provider's scoping.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderDriverEtaObservable_Factory create(
      a_2 orderRepositoryProvider) {
    return new OrderDriverEtaObservable_Factory(orderRepositoryProvider);
  }

  public static OrderDriverEtaObservable newInstance(OrderRepository orderRepository) {
    return new OrderDriverEtaObservable(orderRepository);
  }
}
