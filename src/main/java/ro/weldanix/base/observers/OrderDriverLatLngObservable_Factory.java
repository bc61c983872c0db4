/*
 * Builds OrderDriverLatLngObservable objects for Dagger, passing each one the OrderRepository from
 * the stored provider.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDriverLatLngObservable_Factory implements Factory {
  /**
   * The provider is kept unresolved, so the repository is looked up only when get runs, not when
   * the factory is created.
   */
  private final Provider orderRepositoryProvider;

  public OrderDriverLatLngObservable_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDriverLatLngObservable get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderDriverLatLngObservable_Factory create(
      Provider orderRepositoryProvider) {
    return new OrderDriverLatLngObservable_Factory(orderRepositoryProvider);
  }

  public static OrderDriverLatLngObservable newInstance(OrderRepository orderRepository) {
    return new OrderDriverLatLngObservable(orderRepository);
  }
}
