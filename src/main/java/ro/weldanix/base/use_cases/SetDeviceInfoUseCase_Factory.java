/*
 * Wires SetDeviceInfoUseCase to a DeviceInfoRepository and a CoroutineContext, resolving both from
 * their providers each time get() runs and returning a new use case from newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SetDeviceInfoUseCase. It pairs DeviceInfoRepository with the IO-dispatcher
 * binding of CoroutineContext.
 */
public final class SetDeviceInfoUseCase_Factory implements Factory<SetDeviceInfoUseCase> {
  /**
   * Resolved lazily in get(); creating the factory does not create the repository.
   */
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public SetDeviceInfoUseCase_Factory(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetDeviceInfoUseCase get() {
    // The device-info repository is requested before the context because Java evaluates arguments
    // left to right; an exception from it means the context provider is never called.
    return newInstance(this.deviceInfoRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static SetDeviceInfoUseCase_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new SetDeviceInfoUseCase_Factory(deviceInfoRepositoryProvider, ioDispatcherProvider);
  }

  public static SetDeviceInfoUseCase newInstance(DeviceInfoRepository deviceInfoRepository,
      CoroutineContext ioDispatcher) {
    return new SetDeviceInfoUseCase(deviceInfoRepository, ioDispatcher);
  }
}
