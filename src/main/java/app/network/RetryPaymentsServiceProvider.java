package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.RetryPaymentsService;

public abstract class RetryPaymentsServiceProvider implements U4.d_2 {
    public static RetryPaymentsService createRetryPaymentsService(Retrofit retrofit) {
        // Static factory; the retry service passes through U4.c_2.d and is then cast.
        return (RetryPaymentsService) U4.c_2.d(ApiServiceProvider.INSTANCE.provideRetryPaymentsService(retrofit));
    }
}
