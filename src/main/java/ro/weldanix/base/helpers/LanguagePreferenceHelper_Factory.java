package ro.weldanix.base.helpers;

import U4.d_2;

import app.session.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguagePreferenceHelper_Factory implements d_2 {
  private final d_2 starPreferencesStoreProvider;

  private LanguagePreferenceHelper_Factory(d_2 starPreferencesStoreProvider) {
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public LanguagePreferenceHelper get() {
    return newInstance((SessionManager) starPreferencesStoreProvider.get());
  }

  public static LanguagePreferenceHelper_Factory create(
      d_2 starPreferencesStoreProvider) {
    return new LanguagePreferenceHelper_Factory(starPreferencesStoreProvider);
  }

  // Builds a new helper around the given session manager on each call.
  public static LanguagePreferenceHelper newInstance(SessionManager starPreferencesStore) {
    return new LanguagePreferenceHelper(starPreferencesStore);
  }
}
