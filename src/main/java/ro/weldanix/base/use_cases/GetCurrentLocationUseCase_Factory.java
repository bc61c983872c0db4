package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.location.LocationRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes GetCurrentLocationUseCase from the location repository and I/O dispatcher providers. The
 * providers are stored unresolved.
 */
public final class GetCurrentLocationUseCase_Factory implements d_2 {
  private final a_2 locationRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public GetCurrentLocationUseCase_Factory(
      a_2 locationRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCurrentLocationUseCase get() {
    // Both providers are resolved on every call. A wrongly typed value throws ClassCastException
    // here.
    return newInstance((LocationRepository) locationRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static GetCurrentLocationUseCase_Factory create(
      a_2 locationRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new GetCurrentLocationUseCase_Factory(locationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetCurrentLocationUseCase newInstance(LocationRepository locationRepository,
      g_2 ioDispatcher) {
    return new GetCurrentLocationUseCase(locationRepository, ioDispatcher);
  }
}
