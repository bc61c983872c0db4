/*
 * Builds ActiveOrderStatusObservable objects for Dagger, each backed by an OrderRepository taken
 * from the stored provider.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrderStatusObservable_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  public ActiveOrderStatusObservable_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ActiveOrderStatusObservable get() {
    // Each get asks the provider again and constructs a new observable; whether observables share
    // a repository depends only on what the provider returns.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static ActiveOrderStatusObservable_Factory create(
      Provider orderRepositoryProvider) {
    return new ActiveOrderStatusObservable_Factory(orderRepositoryProvider);
  }

  public static ActiveOrderStatusObservable newInstance(OrderRepository orderRepository) {
    return new ActiveOrderStatusObservable(orderRepository);
  }
}
