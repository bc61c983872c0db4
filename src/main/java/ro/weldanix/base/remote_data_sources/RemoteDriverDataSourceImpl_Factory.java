/*
 * Creates RemoteDriverDataSourceImpl objects for Dagger from one DriverService provider. create()
 * keeps the provider, and each get() asks it for a service and passes the result through
 * newInstance() to the constructor.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.networking.api.DriverService;

public final class RemoteDriverDataSourceImpl_Factory implements Factory<RemoteDriverDataSourceImpl> {
  private final Factory<DriverService> driverServiceProvider;

  private RemoteDriverDataSourceImpl_Factory(Factory<DriverService> driverServiceProvider) {
    this.driverServiceProvider = driverServiceProvider;
  }

  @Override
  public RemoteDriverDataSourceImpl get() {
    return newInstance(driverServiceProvider.get());
  }

  public static RemoteDriverDataSourceImpl_Factory create(
      Factory<DriverService> driverServiceProvider) {
    return new RemoteDriverDataSourceImpl_Factory(driverServiceProvider);
  }

  /**
   * Lets a caller build the data source from an existing DriverService without any provider.
   */
  public static RemoteDriverDataSourceImpl newInstance(DriverService driverService) {
    return new RemoteDriverDataSourceImpl(driverService);
  }
}
