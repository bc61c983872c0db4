package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an OrderPaymentPreferenceObservable from the order repository provider.
 */
public final class OrderPaymentPreferenceObservable_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  public OrderPaymentPreferenceObservable_Factory(
      a_2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderPaymentPreferenceObservable get() {
    // A new observable is made on every get(); sharing depends on the provider's scoping.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderPaymentPreferenceObservable_Factory create(
      a_2 orderRepositoryProvider) {
    return new OrderPaymentPreferenceObservable_Factory(orderRepositoryProvider);
  }

  public static OrderPaymentPreferenceObservable newInstance(OrderRepository orderRepository) {
    return new OrderPaymentPreferenceObservable(orderRepository);
  }
}
