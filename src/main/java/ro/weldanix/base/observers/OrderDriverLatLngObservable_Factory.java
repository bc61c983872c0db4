package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an OrderDriverLatLngObservable from the order repository provider.
 */
public final class OrderDriverLatLngObservable_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  public OrderDriverLatLngObservable_Factory(a_2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDriverLatLngObservable get() {
    // A new observable is made on every get(); the cast fails if the provider yields another type.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderDriverLatLngObservable_Factory create(
      a_2 orderRepositoryProvider) {
    return new OrderDriverLatLngObservable_Factory(orderRepositoryProvider);
  }

  public static OrderDriverLatLngObservable newInstance(OrderRepository orderRepository) {
    return new OrderDriverLatLngObservable(orderRepository);
  }
}
