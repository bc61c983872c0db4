/*
 * Provides FetchRideInfoUseCase instances: a RideInfoRepository Provider and an IO dispatcher
 * Provider are stored once, then read on each get() and passed through newInstance, giving a new
 * use case per call.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.ride_info.RideInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRideInfoUseCase_Factory implements Factory {
  private final Provider rideInfoRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public FetchRideInfoUseCase_Factory(Provider rideInfoRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.rideInfoRepositoryProvider = rideInfoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchRideInfoUseCase get() {
    return newInstance((RideInfoRepository) rideInfoRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  /**
   * Static form of the constructor; the Providers are kept as given, and a null one fails only
   * when get() dereferences it.
   */
  public static FetchRideInfoUseCase_Factory create(
      Provider rideInfoRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new FetchRideInfoUseCase_Factory(rideInfoRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchRideInfoUseCase newInstance(RideInfoRepository rideInfoRepository,
      CoroutineContext ioDispatcher) {
    return new FetchRideInfoUseCase(rideInfoRepository, ioDispatcher);
  }
}
