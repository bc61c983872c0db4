package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an IsOrderInProgressObservable from the order repository provider.
 */
public final class IsOrderInProgressObservable_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  public IsOrderInProgressObservable_Factory(a_2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public IsOrderInProgressObservable get() {
    // A new observable is made on every get(); sharing depends on the provider's scoping.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static IsOrderInProgressObservable_Factory create(
      a_2 orderRepositoryProvider) {
    return new IsOrderInProgressObservable_Factory(orderRepositoryProvider);
  }

  public static IsOrderInProgressObservable newInstance(OrderRepository orderRepository) {
    return new IsOrderInProgressObservable(orderRepository);
  }
}
