/*
 * Builds IsOrderInProgressObservable objects for Dagger from an OrderRepository provider; create
 * only stores the provider, and nothing is resolved until get.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsOrderInProgressObservable_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  public IsOrderInProgressObservable_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public IsOrderInProgressObservable get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static IsOrderInProgressObservable_Factory create(
      Provider orderRepositoryProvider) {
    return new IsOrderInProgressObservable_Factory(orderRepositoryProvider);
  }

  /**
   * Skips the provider, so callers that already hold a repository can construct the observable
   * directly, as get does after resolving the provider.
   */
  public static IsOrderInProgressObservable newInstance(OrderRepository orderRepository) {
    return new IsOrderInProgressObservable(orderRepository);
  }
}
