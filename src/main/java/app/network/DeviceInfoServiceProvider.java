package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.DeviceInfoService;

public abstract class DeviceInfoServiceProvider implements U4.d_2 {
    public static DeviceInfoService createDeviceInfoService(Retrofit retrofit) {
        // Static factory; the service is passed through U4.c_2.d before the cast.
        return (DeviceInfoService) U4.c_2.d(ApiServiceProvider.INSTANCE.provideDeviceInfoService(retrofit));
    }
}
