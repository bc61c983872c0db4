/*
 * Supplies RideInfoRepositoryImpl instances from two injected providers, one for the remote
 * ride-info data source and one for the error handler. create keeps both providers; each get()
 * call pulls one value from each and passes them, data source first, to newInstance, which calls
 * the repository constructor. Nothing is cached, so every get() builds a new repository.
 */
package ro.weldanix.base.repository.ride_info;

import javax.inject.Provider;

import ro.weldanix.base.error_handler.AppErrorHandler;

import ro.weldanix.base.remote_data_sources.RemoteRideInfoDataSource;

public final class RideInfoRepositoryImpl_Factory implements Provider<RideInfoRepositoryImpl> {
  private final Provider<RemoteRideInfoDataSource> remoteRideInfoDataSourceProvider;

  private final Provider<AppErrorHandler> appErrorHandlerProvider;

  private RideInfoRepositoryImpl_Factory(
      Provider<RemoteRideInfoDataSource> remoteRideInfoDataSourceProvider,
      Provider<AppErrorHandler> appErrorHandlerProvider) {
    this.remoteRideInfoDataSourceProvider = remoteRideInfoDataSourceProvider;
    this.appErrorHandlerProvider = appErrorHandlerProvider;
  }

  @Override
  public RideInfoRepositoryImpl get() {
    // Argument order must match newInstance: the data source first, then the error handler.
    return newInstance(remoteRideInfoDataSourceProvider.get(), appErrorHandlerProvider.get());
  }

  public static RideInfoRepositoryImpl_Factory create(
      Provider<RemoteRideInfoDataSource> remoteRideInfoDataSourceProvider,
      Provider<AppErrorHandler> appErrorHandlerProvider) {
    return new RideInfoRepositoryImpl_Factory(remoteRideInfoDataSourceProvider, appErrorHandlerProvider);
  }

  public static RideInfoRepositoryImpl newInstance(
      RemoteRideInfoDataSource remoteRideInfoDataSource, AppErrorHandler appErrorHandler) {
    return new RideInfoRepositoryImpl(remoteRideInfoDataSource, appErrorHandler);
  }
}
