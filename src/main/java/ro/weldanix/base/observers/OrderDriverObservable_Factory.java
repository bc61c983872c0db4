package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an OrderDriverObservable from the order repository provider.
 */
public final class OrderDriverObservable_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  public OrderDriverObservable_Factory(a_2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDriverObservable get() {
    // A new observable is made on every get(); sharing depends on the provider's scoping.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderDriverObservable_Factory create(
      a_2 orderRepositoryProvider) {
    return new OrderDriverObservable_Factory(orderRepositoryProvider);
  }

  public static OrderDriverObservable newInstance(OrderRepository orderRepository) {
    return new OrderDriverObservable(orderRepository);
  }
}
