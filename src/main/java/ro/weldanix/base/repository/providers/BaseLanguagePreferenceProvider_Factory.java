/*
 * Supplies BaseLanguagePreferenceProvider instances built around a SessionManager. The factory
 * holds only the Provider passed to create; get() pulls a SessionManager from it on each call and
 * constructs a fresh BaseLanguagePreferenceProvider through newInstance.
 */
package ro.weldanix.base.repository.providers;

import javax.inject.Provider;

import app.session.SessionManager;

public final class BaseLanguagePreferenceProvider_Factory implements Provider<BaseLanguagePreferenceProvider> {
  private final Provider<SessionManager> starPreferencesStoreProvider;

  private BaseLanguagePreferenceProvider_Factory(
      Provider<SessionManager> starPreferencesStoreProvider) {
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public BaseLanguagePreferenceProvider get() {
    // Asks the provider again on every call rather than caching either the SessionManager or the
    // built object.
    return newInstance(starPreferencesStoreProvider.get());
  }

  public static BaseLanguagePreferenceProvider_Factory create(
      Provider<SessionManager> starPreferencesStoreProvider) {
    return new BaseLanguagePreferenceProvider_Factory(starPreferencesStoreProvider);
  }

  public static BaseLanguagePreferenceProvider newInstance(SessionManager starPreferencesStore) {
    return new BaseLanguagePreferenceProvider(starPreferencesStore);
  }
}
