/*
 * Builds UnreadOrderMessagesObservable objects for Dagger from an OrderMessagesRepository
 * provider; create stores the provider, and get resolves it once per call.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.OrderMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadOrderMessagesObservable_Factory implements Factory {
  private final Provider orderMessagesRepositoryProvider;

  public UnreadOrderMessagesObservable_Factory(
      Provider orderMessagesRepositoryProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
  }

  @Override
  public UnreadOrderMessagesObservable get() {
    // Each call returns a distinct observable; the cast fails with ClassCastException if the
    // provider yields anything other than an OrderMessagesRepository.
    return newInstance((OrderMessagesRepository) orderMessagesRepositoryProvider.get());
  }

  public static UnreadOrderMessagesObservable_Factory create(
      Provider orderMessagesRepositoryProvider) {
    return new UnreadOrderMessagesObservable_Factory(orderMessagesRepositoryProvider);
  }

  public static UnreadOrderMessagesObservable newInstance(
      OrderMessagesRepository orderMessagesRepository) {
    return new UnreadOrderMessagesObservable(orderMessagesRepository);
  }
}
