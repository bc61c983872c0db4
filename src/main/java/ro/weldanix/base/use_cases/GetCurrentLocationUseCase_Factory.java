/*
 * Creates GetCurrentLocationUseCase from a LocationRepository and an IO CoroutineContext; each
 * get() reads both stored Providers, casts them, and passes them through newInstance to build a
 * new use case.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentLocationUseCase_Factory implements Factory {
  private final Provider locationRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public GetCurrentLocationUseCase_Factory(
      Provider locationRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * A provider yielding the wrong type fails at its cast with ClassCastException, so a binding
   * mistake surfaces on first request rather than at create().
   */
  @Override
  public GetCurrentLocationUseCase get() {
    return newInstance((LocationRepository) locationRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static GetCurrentLocationUseCase_Factory create(
      Provider locationRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new GetCurrentLocationUseCase_Factory(locationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetCurrentLocationUseCase newInstance(LocationRepository locationRepository,
      CoroutineContext ioDispatcher) {
    return new GetCurrentLocationUseCase(locationRepository, ioDispatcher);
  }
}
