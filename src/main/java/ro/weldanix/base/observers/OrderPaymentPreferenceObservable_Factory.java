/*
 * Builds OrderPaymentPreferenceObservable objects for Dagger, each given the OrderRepository
 * returned by the stored provider.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPaymentPreferenceObservable_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  public OrderPaymentPreferenceObservable_Factory(
      Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderPaymentPreferenceObservable get() {
    // Each call creates a new observable; a provider bound to anything other than an
    // OrderRepository makes this cast throw ClassCastException.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderPaymentPreferenceObservable_Factory create(
      Provider orderRepositoryProvider) {
    return new OrderPaymentPreferenceObservable_Factory(orderRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it skips the provider entirely.
   */
  public static OrderPaymentPreferenceObservable newInstance(OrderRepository orderRepository) {
    return new OrderPaymentPreferenceObservable(orderRepository);
  }
}
