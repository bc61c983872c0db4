/*
 * Supplies LogoutUserUseCase with five dependencies: a UserRepository, an OrderRepository, a
 * SessionManager, a StarDataSessionStore and the LoginManager from com.facebook.login. create
 * stores their providers. Each get() resolves them in that order and passes them to newInstance,
 * which calls the constructor, so every call gives a new use case.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import com.facebook.login.LoginManager;

import app.session.SessionManager;
import app.session.StarDataSessionStore;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.user.UserRepository;

public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  private final Factory<UserRepository> userRepositoryProvider;

  private final Factory<OrderRepository> orderRepositoryProvider;

  /**
   * Named starPreferencesStoreProvider although it supplies a SessionManager. The constructor
   * receives its value as the third argument.
   */
  private final Factory<SessionManager> starPreferencesStoreProvider;

  private final Factory<StarDataSessionStore> starDataStoreProvider;

  private final Factory<LoginManager> loginManagerProvider;

  @Override
  public LogoutUserUseCase get() {
    // All five providers are asked on every call, left to right. An exception from any of them
    // ends the call before the use case exists.
    return newInstance(userRepositoryProvider.get(), orderRepositoryProvider.get(), starPreferencesStoreProvider.get(), starDataStoreProvider.get(), loginManagerProvider.get());
  }

  private LogoutUserUseCase_Factory(Factory<UserRepository> userRepositoryProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<SessionManager> starPreferencesStoreProvider,
      Factory<StarDataSessionStore> starDataStoreProvider,
      Factory<LoginManager> loginManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
    this.starDataStoreProvider = starDataStoreProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static LogoutUserUseCase_Factory create(Factory<UserRepository> userRepositoryProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<SessionManager> starPreferencesStoreProvider,
      Factory<StarDataSessionStore> starDataStoreProvider,
      Factory<LoginManager> loginManagerProvider) {
    return new LogoutUserUseCase_Factory(userRepositoryProvider, orderRepositoryProvider, starPreferencesStoreProvider, starDataStoreProvider, loginManagerProvider);
  }

  /**
   * Static shortcut that skips the providers. Its argument order must stay in step with the
   * LogoutUserUseCase constructor and with get().
   */
  public static LogoutUserUseCase newInstance(UserRepository userRepository,
      OrderRepository orderRepository, SessionManager starPreferencesStore,
      StarDataSessionStore starDataStore, LoginManager loginManager) {
    return new LogoutUserUseCase(userRepository, orderRepository, starPreferencesStore, starDataStore, loginManager);
  }
}
