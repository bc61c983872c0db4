/*
 * Supplies BaseUrlProvider instances built from a SessionManager taken from an injected Provider.
 * create wraps the provider; each get() fetches a SessionManager and passes it to newInstance,
 * yielding a new BaseUrlProvider per call.
 */
package ro.weldanix.base.repository.url;

import javax.inject.Provider;

import app.session.SessionManager;

public final class BaseUrlProvider_Factory implements Provider<BaseUrlProvider> {
  private final Provider<SessionManager> starPreferencesStoreProvider;

  private BaseUrlProvider_Factory(Provider<SessionManager> starPreferencesStoreProvider) {
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return newInstance(starPreferencesStoreProvider.get());
  }

  public static BaseUrlProvider_Factory create(
      Provider<SessionManager> starPreferencesStoreProvider) {
    return new BaseUrlProvider_Factory(starPreferencesStoreProvider);
  }

  /**
   * Lets callers that already hold a SessionManager skip the provider.
   */
  public static BaseUrlProvider newInstance(SessionManager starPreferencesStore) {
    return new BaseUrlProvider(starPreferencesStore);
  }
}
