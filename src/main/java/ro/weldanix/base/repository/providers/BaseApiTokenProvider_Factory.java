/*
 * Supplies BaseApiTokenProvider instances that wrap a SessionManager obtained from an injected
 * Provider. create stores the provider, and each get() asks it for a SessionManager and hands that
 * to newInstance, so every get() call builds a separate object.
 */
package ro.weldanix.base.repository.providers;

import javax.inject.Provider;

import app.session.SessionManager;

public final class BaseApiTokenProvider_Factory implements Provider<BaseApiTokenProvider> {
  private final Provider<SessionManager> starPreferencesStoreProvider;

  private BaseApiTokenProvider_Factory(Provider<SessionManager> starPreferencesStoreProvider) {
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public BaseApiTokenProvider get() {
    return newInstance(starPreferencesStoreProvider.get());
  }

  public static BaseApiTokenProvider_Factory create(
      Provider<SessionManager> starPreferencesStoreProvider) {
    return new BaseApiTokenProvider_Factory(starPreferencesStoreProvider);
  }

  /**
   * Usable without the factory when a SessionManager is already at hand.
   */
  public static BaseApiTokenProvider newInstance(SessionManager starPreferencesStore) {
    return new BaseApiTokenProvider(starPreferencesStore);
  }
}
