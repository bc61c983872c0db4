package ro.weldanix.base.observers;

import ro.weldanix.base.domain.mapper.LocationPreferenceMapper;
import ro.weldanix.base.repository.location.LocationRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds a LocationPreferencesObservable from a location repository and a location preference
 * mapper.
 */
public final class LocationPreferencesObservable_Factory implements d_2 {
  private final a_2 locationRepositoryProvider;

  private final a_2 locationPreferenceMapperProvider;

  public LocationPreferencesObservable_Factory(
      a_2 locationRepositoryProvider,
      a_2 locationPreferenceMapperProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationPreferenceMapperProvider = locationPreferenceMapperProvider;
  }

  @Override
  public LocationPreferencesObservable get() {
    // Both providers are read on every get(), repository first, so each observable receives
    // whatever instances those providers hand out at that moment.
    return newInstance((LocationRepository) locationRepositoryProvider.get(), (LocationPreferenceMapper) locationPreferenceMapperProvider.get());
  }

  public static LocationPreferencesObservable_Factory create(
      a_2 locationRepositoryProvider,
      a_2 locationPreferenceMapperProvider) {
    return new LocationPreferencesObservable_Factory(locationRepositoryProvider, locationPreferenceMapperProvider);
  }

  /**
   * Arguments must keep this order, repository then mapper, to match the observable's constructor.
   */
  public static LocationPreferencesObservable newInstance(
      LocationRepository locationRepository, LocationPreferenceMapper locationPreferenceMapper) {
    return new LocationPreferencesObservable(locationRepository, locationPreferenceMapper);
  }
}
