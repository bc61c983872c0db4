package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.InitService;

public abstract class InitServiceProvider implements U4.d_2 {
    public static InitService createInitService(Retrofit retrofit) {
        // Static factory; the service goes through U4.c_2.d and is cast on return.
        return (InitService) U4.c_2.d(ApiServiceProvider.INSTANCE.provideInitService(retrofit));
    }
}
