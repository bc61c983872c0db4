package ro.weldanix.base.helpers;

import storage.StarDataStore;
import storage.StarPreferencesStore;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.user.UserRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds a LogOutUserHelper from four providers, fetching a fresh value from each on every get().
 */
public final class LogOutUserHelper_Factory implements d_2 {
  private final a_2 userRepositoryProvider;

  private final a_2 orderRepositoryProvider;

  private final a_2 starPreferencesStoreProvider;

  private final a_2 starDataStoreProvider;

  public LogOutUserHelper_Factory(a_2 userRepositoryProvider,
      a_2 orderRepositoryProvider,
      a_2 starPreferencesStoreProvider,
      a_2 starDataStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
    this.starDataStoreProvider = starDataStoreProvider;
  }

  @Override
  public LogOutUserHelper get() {
    // The providers are resolved in constructor-parameter order; each cast must match the type
    // that provider was bound to or get() throws ClassCastException.
    return newInstance((UserRepository) userRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (StarPreferencesStore) starPreferencesStoreProvider.get(), (StarDataStore) starDataStoreProvider.get());
  }

  public static LogOutUserHelper_Factory create(
      a_2 userRepositoryProvider,
      a_2 orderRepositoryProvider,
      a_2 starPreferencesStoreProvider,
      a_2 starDataStoreProvider) {
    return new LogOutUserHelper_Factory(userRepositoryProvider, orderRepositoryProvider, starPreferencesStoreProvider, starDataStoreProvider);
  }

  /**
   * Bypasses the providers, so callers supply all four dependencies directly.
   */
  public static LogOutUserHelper newInstance(UserRepository userRepository,
      OrderRepository orderRepository, StarPreferencesStore starPreferencesStore,
      StarDataStore starDataStore) {
    return new LogOutUserHelper(userRepository, orderRepository, starPreferencesStore, starDataStore);
  }
}
