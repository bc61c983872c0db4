/*
 * Builds LanguagePreferenceHelper objects for Dagger from a single provider that must yield a
 * SessionManager. create() stores the provider, and each get() reads one value from it and
 * constructs a new helper.
 */
package ro.weldanix.base.helpers;

import dagger.internal.Factory;

import app.session.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguagePreferenceHelper_Factory implements Factory {
  private final Factory starPreferencesStoreProvider;

  private LanguagePreferenceHelper_Factory(Factory starPreferencesStoreProvider) {
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public LanguagePreferenceHelper get() {
    // Despite its name, starPreferencesStoreProvider's value is cast to SessionManager, so a
    // provider bound to any other type throws ClassCastException here.
    return newInstance((SessionManager) starPreferencesStoreProvider.get());
  }

  public static LanguagePreferenceHelper_Factory create(
      Factory starPreferencesStoreProvider) {
    return new LanguagePreferenceHelper_Factory(starPreferencesStoreProvider);
  }

  public static LanguagePreferenceHelper newInstance(SessionManager starPreferencesStore) {
    return new LanguagePreferenceHelper(starPreferencesStore);
  }
}
