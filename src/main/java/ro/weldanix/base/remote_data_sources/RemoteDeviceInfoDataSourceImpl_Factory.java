/*
 * Creates RemoteDeviceInfoDataSourceImpl objects for Dagger from a single DeviceInfoService
 * provider. create() stores that provider, and each get() pulls a service from it and builds a new
 * data source through newInstance().
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.networking.api.DeviceInfoService;

public final class RemoteDeviceInfoDataSourceImpl_Factory implements Factory<RemoteDeviceInfoDataSourceImpl> {
  private final Factory<DeviceInfoService> deviceInfoServiceProvider;

  private RemoteDeviceInfoDataSourceImpl_Factory(
      Factory<DeviceInfoService> deviceInfoServiceProvider) {
    this.deviceInfoServiceProvider = deviceInfoServiceProvider;
  }

  @Override
  public RemoteDeviceInfoDataSourceImpl get() {
    return newInstance(deviceInfoServiceProvider.get());
  }

  public static RemoteDeviceInfoDataSourceImpl_Factory create(
      Factory<DeviceInfoService> deviceInfoServiceProvider) {
    return new RemoteDeviceInfoDataSourceImpl_Factory(deviceInfoServiceProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a DeviceInfoService can build the data
   * source directly.
   */
  public static RemoteDeviceInfoDataSourceImpl newInstance(DeviceInfoService deviceInfoService) {
    return new RemoteDeviceInfoDataSourceImpl(deviceInfoService);
  }
}
