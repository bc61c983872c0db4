/*
 * Creates a DeviceInfoService from the given Retrofit via ApiServiceProvider.INSTANCE; a null
 * return fails Dagger's provides check with an exception.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.DeviceInfoService;

public abstract class DeviceInfoServiceProvider implements dagger.internal.Factory {
    public static DeviceInfoService createDeviceInfoService(Retrofit retrofit) {
        return (DeviceInfoService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideDeviceInfoService(retrofit));
    }
}
