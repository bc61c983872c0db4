/*
 * Builds a new SetLocationPermissionStateUseCase on each get() call from a LocationRepository and
 * a CoroutineContext, both fetched from providers at call time and passed on through newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SetLocationPermissionStateUseCase. It pairs LocationRepository with the
 * default-dispatcher CoroutineContext, not the IO one.
 */
public final class SetLocationPermissionStateUseCase_Factory implements Factory<SetLocationPermissionStateUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  /**
   * Saves the two providers without invoking them, so constructing this factory creates neither
   * dependency and null providers are only noticed in get().
   */
  public SetLocationPermissionStateUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public SetLocationPermissionStateUseCase get() {
    return newInstance(this.locationRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static SetLocationPermissionStateUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    // Returns a new factory every call, holding the same provider references that were passed in.
    return new SetLocationPermissionStateUseCase_Factory(locationRepositoryProvider, defaultDispatcherProvider);
  }

  public static SetLocationPermissionStateUseCase newInstance(
      LocationRepository locationRepository, CoroutineContext defaultDispatcher) {
    // Single place where the use case constructor is called; argument order is repository, then
    // context.
    return new SetLocationPermissionStateUseCase(locationRepository, defaultDispatcher);
  }
}
