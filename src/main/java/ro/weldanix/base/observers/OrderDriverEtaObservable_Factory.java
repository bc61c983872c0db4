/*
 * Builds OrderDriverEtaObservable objects for Dagger, each constructed around the OrderRepository
 * that the stored provider yields.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDriverEtaObservable_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  public OrderDriverEtaObservable_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDriverEtaObservable get() {
    // The factory caches nothing: every get resolves the provider once and returns a distinct
    // observable, so any sharing must come from the repository binding.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderDriverEtaObservable_Factory create(
      Provider orderRepositoryProvider) {
    return new OrderDriverEtaObservable_Factory(orderRepositoryProvider);
  }

  public static OrderDriverEtaObservable newInstance(OrderRepository orderRepository) {
    return new OrderDriverEtaObservable(orderRepository);
  }
}
