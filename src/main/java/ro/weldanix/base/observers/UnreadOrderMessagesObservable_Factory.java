package ro.weldanix.base.observers;

import ro.weldanix.base.repository.OrderMessagesRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds an UnreadOrderMessagesObservable from the same order messages repository provider type
 * used for the full message list.
 */
public final class UnreadOrderMessagesObservable_Factory implements d_2 {
  private final a_2 orderMessagesRepositoryProvider;

  public UnreadOrderMessagesObservable_Factory(
      a_2 orderMessagesRepositoryProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
  }

  @Override
  public UnreadOrderMessagesObservable get() {
    // A new observable is made on every get(); the cast fails if the provider yields another type.
    return newInstance((OrderMessagesRepository) orderMessagesRepositoryProvider.get());
  }

  public static UnreadOrderMessagesObservable_Factory create(
      a_2 orderMessagesRepositoryProvider) {
    return new UnreadOrderMessagesObservable_Factory(orderMessagesRepositoryProvider);
  }

  public static UnreadOrderMessagesObservable newInstance(
      OrderMessagesRepository orderMessagesRepository) {
    return new UnreadOrderMessagesObservable(orderMessagesRepository);
  }
}
