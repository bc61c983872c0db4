/*
 * Builds OrderDriverObservable objects for Dagger from an OrderRepository provider, the same
 * single dependency the other order-based observable factories here take.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDriverObservable_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  public OrderDriverObservable_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDriverObservable get() {
    // Casts the raw provider value to OrderRepository and hands it to newInstance, yielding a
    // fresh observable per call.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderDriverObservable_Factory create(
      Provider orderRepositoryProvider) {
    return new OrderDriverObservable_Factory(orderRepositoryProvider);
  }

  public static OrderDriverObservable newInstance(OrderRepository orderRepository) {
    return new OrderDriverObservable(orderRepository);
  }
}
