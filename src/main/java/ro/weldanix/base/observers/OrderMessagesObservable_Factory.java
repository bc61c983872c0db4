package ro.weldanix.base.observers;

import ro.weldanix.base.repository.OrderMessagesRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an OrderMessagesObservable from the order messages repository provider, not the order
 * repository.
 */
public final class OrderMessagesObservable_Factory implements d_2 {
  private final a_2 orderMessagesRepositoryProvider;

  public OrderMessagesObservable_Factory(
      a_2 orderMessagesRepositoryProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
  }

  @Override
  public OrderMessagesObservable get() {
    // A new observable is made on every get(); the cast fails if the provider yields another type.
    return newInstance((OrderMessagesRepository) orderMessagesRepositoryProvider.get());
  }

  public static OrderMessagesObservable_Factory create(
      a_2 orderMessagesRepositoryProvider) {
    return new OrderMessagesObservable_Factory(orderMessagesRepositoryProvider);
  }

  public static OrderMessagesObservable newInstance(
      OrderMessagesRepository orderMessagesRepository) {
    return new OrderMessagesObservable(orderMessagesRepository);
  }
}
