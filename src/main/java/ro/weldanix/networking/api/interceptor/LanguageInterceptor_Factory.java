/*
 * Builds LanguageInterceptor objects for dependency injection: create stores a Provider of the
 * language preference source, and get resolves it and passes the result to newInstance, giving a
 * new interceptor per call.
 */
package ro.weldanix.networking.api.interceptor;

import javax.inject.Provider;

import app.provider.LanguagePreferenceProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguageInterceptor_Factory implements Provider {
  // Raw-typed, so no compile-time check ties it to LanguagePreferenceProvider.
  private final Provider languagePreferenceProvider;

  private LanguageInterceptor_Factory(
      Provider languagePreferenceProvider) {
    this.languagePreferenceProvider = languagePreferenceProvider;
  }

  @Override
  public LanguageInterceptor get() {
    // A provider returning any other type throws ClassCastException at this cast.
    return newInstance((LanguagePreferenceProvider) languagePreferenceProvider.get());
  }

  public static LanguageInterceptor_Factory create(
      Provider languagePreferenceProvider) {
    return new LanguageInterceptor_Factory(languagePreferenceProvider);
  }

  public static LanguageInterceptor newInstance(
      LanguagePreferenceProvider languagePreferenceProvider) {
    return new LanguageInterceptor(languagePreferenceProvider);
  }
}
