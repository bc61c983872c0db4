/*
 * Builds LogOutUserHelper objects for Dagger from four providers: a user repository, an order
 * repository, a SessionManager and a StarDataSessionStore. create stores the providers, get pulls
 * one value from each, and newInstance calls the constructor directly with them.
 */
package ro.weldanix.base.helpers;

import app.session.StarDataSessionStore;
import app.session.SessionManager;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutUserHelper_Factory implements Factory {
  private final Provider userRepositoryProvider;

  private final Provider orderRepositoryProvider;

  /**
   * Its value is cast to SessionManager in get and passed as the third constructor argument.
   */
  private final Provider starPreferencesStoreProvider;

  private final Provider starDataStoreProvider;

  public LogOutUserHelper_Factory(Provider userRepositoryProvider,
      Provider orderRepositoryProvider,
      Provider starPreferencesStoreProvider,
      Provider starDataStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
    this.starDataStoreProvider = starDataStoreProvider;
  }

  @Override
  public LogOutUserHelper get() {
    // Every call asks each provider once, in constructor order, and builds a fresh helper. The raw
    // providers are cast, so a provider bound to the wrong type fails here with
    // ClassCastException, not at create.
    return newInstance((UserRepository) userRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (SessionManager) starPreferencesStoreProvider.get(), (StarDataSessionStore) starDataStoreProvider.get());
  }

  public static LogOutUserHelper_Factory create(
      Provider userRepositoryProvider,
      Provider orderRepositoryProvider,
      Provider starPreferencesStoreProvider,
      Provider starDataStoreProvider) {
    return new LogOutUserHelper_Factory(userRepositoryProvider, orderRepositoryProvider, starPreferencesStoreProvider, starDataStoreProvider);
  }

  public static LogOutUserHelper newInstance(UserRepository userRepository,
      OrderRepository orderRepository, SessionManager starPreferencesStore,
      StarDataSessionStore starDataStore) {
    return new LogOutUserHelper(userRepository, orderRepository, starPreferencesStore, starDataStore);
  }
}
