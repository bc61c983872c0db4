package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an ActiveOrderStatusObservable from the order repository provider.
 */
public final class ActiveOrderStatusObservable_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  public ActiveOrderStatusObservable_Factory(a_2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ActiveOrderStatusObservable get() {
    // A new observable is made on every get(); sharing depends on the provider's scoping, not this
    // factory.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static ActiveOrderStatusObservable_Factory create(
      a_2 orderRepositoryProvider) {
    return new ActiveOrderStatusObservable_Factory(orderRepositoryProvider);
  }

  public static ActiveOrderStatusObservable newInstance(OrderRepository orderRepository) {
    return new ActiveOrderStatusObservable(orderRepository);
  }
}
