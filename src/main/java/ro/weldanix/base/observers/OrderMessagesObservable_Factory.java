/*
 * Builds OrderMessagesObservable objects for Dagger, each wired to the OrderMessagesRepository
 * from the stored provider; the unread-messages factory uses the same repository type.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.OrderMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMessagesObservable_Factory implements Factory {
  private final Provider orderMessagesRepositoryProvider;

  public OrderMessagesObservable_Factory(
      Provider orderMessagesRepositoryProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
  }

  @Override
  public OrderMessagesObservable get() {
    // Resolving the provider inside get rather than in the constructor defers the repository
    // lookup until an observable is requested; each call builds a new one.
    return newInstance((OrderMessagesRepository) orderMessagesRepositoryProvider.get());
  }

  public static OrderMessagesObservable_Factory create(
      Provider orderMessagesRepositoryProvider) {
    return new OrderMessagesObservable_Factory(orderMessagesRepositoryProvider);
  }

  public static OrderMessagesObservable newInstance(
      OrderMessagesRepository orderMessagesRepository) {
    return new OrderMessagesObservable(orderMessagesRepository);
  }
}
