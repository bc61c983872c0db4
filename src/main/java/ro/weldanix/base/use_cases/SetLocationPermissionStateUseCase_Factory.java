package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SetLocationPermissionStateUseCase. It pairs LocationRepository with the
 * default-dispatcher g_2, not the IO one.
 */
public final class SetLocationPermissionStateUseCase_Factory implements Factory<SetLocationPermissionStateUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<g_2> defaultDispatcherProvider;

  public SetLocationPermissionStateUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public SetLocationPermissionStateUseCase get() {
    // A fresh use case is built per call. The providers are resolved in repository-then-dispatcher
    // order.
    return newInstance(this.locationRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static SetLocationPermissionStateUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    return new SetLocationPermissionStateUseCase_Factory(locationRepositoryProvider, defaultDispatcherProvider);
  }

  public static SetLocationPermissionStateUseCase newInstance(
      LocationRepository locationRepository, g_2 defaultDispatcher) {
    return new SetLocationPermissionStateUseCase(locationRepository, defaultDispatcher);
  }
}
