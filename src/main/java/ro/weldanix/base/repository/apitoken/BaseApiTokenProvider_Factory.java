/*
 * Builds BaseApiTokenProvider objects for Dagger from a StarPreferencesStore supplied through an
 * injected Provider. create wraps that Provider in a new factory, and newInstance calls the
 * constructor directly.
 */
package ro.weldanix.base.repository.apitoken;

import dagger.internal.Factory;

import javax.inject.Provider;

import W7.StarPreferencesStore;

public final class BaseApiTokenProvider_Factory implements Factory<BaseApiTokenProvider> {
  private final Provider<StarPreferencesStore> starPreferencesStoreProvider;

  public BaseApiTokenProvider_Factory(Provider<StarPreferencesStore> starPreferencesStoreProvider) {
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public BaseApiTokenProvider get() {
    // Queries the Provider on every call, so whether results share one store depends on that
    // Provider.
    return newInstance(starPreferencesStoreProvider.get());
  }

  public static BaseApiTokenProvider_Factory create(
      Provider<StarPreferencesStore> starPreferencesStoreProvider) {
    return new BaseApiTokenProvider_Factory(starPreferencesStoreProvider);
  }

  public static BaseApiTokenProvider newInstance(StarPreferencesStore starPreferencesStore) {
    return new BaseApiTokenProvider(starPreferencesStore);
  }
}
