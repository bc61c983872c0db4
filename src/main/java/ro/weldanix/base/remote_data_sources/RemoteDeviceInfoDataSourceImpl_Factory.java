package ro.weldanix.base.remote_data_sources;

import U4.d_2;

import ro.weldanix.networking.api.DeviceInfoService;

/**
 * Factory for RemoteDeviceInfoDataSourceImpl with a single service dependency.
 */
public final class RemoteDeviceInfoDataSourceImpl_Factory implements d_2<RemoteDeviceInfoDataSourceImpl> {
  private final d_2<DeviceInfoService> deviceInfoServiceProvider;

  private RemoteDeviceInfoDataSourceImpl_Factory(
      d_2<DeviceInfoService> deviceInfoServiceProvider) {
    this.deviceInfoServiceProvider = deviceInfoServiceProvider;
  }

  @Override
  public RemoteDeviceInfoDataSourceImpl get() {
    // Resolves the service on every call and returns a new data source each time.
    return newInstance(deviceInfoServiceProvider.get());
  }

  /**
   * Public creation path; the constructor is private.
   */
  public static RemoteDeviceInfoDataSourceImpl_Factory create(
      d_2<DeviceInfoService> deviceInfoServiceProvider) {
    return new RemoteDeviceInfoDataSourceImpl_Factory(deviceInfoServiceProvider);
  }

  /**
   * Builds the data source from an already resolved service.
   */
  public static RemoteDeviceInfoDataSourceImpl newInstance(DeviceInfoService deviceInfoService) {
    return new RemoteDeviceInfoDataSourceImpl(deviceInfoService);
  }
}
