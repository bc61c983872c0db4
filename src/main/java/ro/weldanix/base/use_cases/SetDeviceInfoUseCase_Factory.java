package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SetDeviceInfoUseCase. It pairs DeviceInfoRepository with the IO-dispatcher
 * binding of g_2.
 */
public final class SetDeviceInfoUseCase_Factory implements Factory<SetDeviceInfoUseCase> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public SetDeviceInfoUseCase_Factory(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetDeviceInfoUseCase get() {
    // Both providers are read on each call, so the factory itself stays stateless.
    return newInstance(this.deviceInfoRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static SetDeviceInfoUseCase_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new SetDeviceInfoUseCase_Factory(deviceInfoRepositoryProvider, ioDispatcherProvider);
  }

  public static SetDeviceInfoUseCase newInstance(DeviceInfoRepository deviceInfoRepository,
      g_2 ioDispatcher) {
    return new SetDeviceInfoUseCase(deviceInfoRepository, ioDispatcher);
  }
}
