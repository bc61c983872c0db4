/*
 * Builds LocationPreferencesObservable objects for Dagger from two providers, a LocationRepository
 * and a LocationPreferenceMapper. create stores both, and get resolves both and passes them to
 * newInstance, which calls the constructor with the repository first and the mapper second.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.domain.mapper.LocationPreferenceMapper;
import ro.weldanix.base.repository.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPreferencesObservable_Factory implements Factory {
  private final Provider locationRepositoryProvider;

  private final Provider locationPreferenceMapperProvider;

  public LocationPreferencesObservable_Factory(
      Provider locationRepositoryProvider,
      Provider locationPreferenceMapperProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationPreferenceMapperProvider = locationPreferenceMapperProvider;
  }

  @Override
  public LocationPreferencesObservable get() {
    // Both providers are queried on each call, repository before mapper. Each call yields a new
    // observable, and a wrongly typed binding throws ClassCastException here.
    return newInstance((LocationRepository) locationRepositoryProvider.get(), (LocationPreferenceMapper) locationPreferenceMapperProvider.get());
  }

  public static LocationPreferencesObservable_Factory create(
      Provider locationRepositoryProvider,
      Provider locationPreferenceMapperProvider) {
    return new LocationPreferencesObservable_Factory(locationRepositoryProvider, locationPreferenceMapperProvider);
  }

  public static LocationPreferencesObservable newInstance(
      LocationRepository locationRepository, LocationPreferenceMapper locationPreferenceMapper) {
    return new LocationPreferencesObservable(locationRepository, locationPreferenceMapper);
  }
}
