package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.ride_info.RideInfoRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes FetchRideInfoUseCase from the ride info repository and I/O dispatcher providers. The
 * providers are stored unresolved.
 */
public final class FetchRideInfoUseCase_Factory implements d_2 {
  private final a_2 rideInfoRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public FetchRideInfoUseCase_Factory(a_2 rideInfoRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.rideInfoRepositoryProvider = rideInfoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchRideInfoUseCase get() {
    // Both providers are resolved on every call. A wrongly typed value throws ClassCastException
    // here.
    return newInstance((RideInfoRepository) rideInfoRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static FetchRideInfoUseCase_Factory create(
      a_2 rideInfoRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new FetchRideInfoUseCase_Factory(rideInfoRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchRideInfoUseCase newInstance(RideInfoRepository rideInfoRepository,
      g_2 ioDispatcher) {
    return new FetchRideInfoUseCase(rideInfoRepository, ioDispatcher);
  }
}
