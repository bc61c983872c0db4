package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.PaymentsService;

public abstract class PaymentsServiceProvider implements U4.d_2 {
    public static PaymentsService createPaymentsService(Retrofit retrofit) {
        // Static factory; the service goes through U4.c_2.d before it is cast.
        return (PaymentsService) U4.c_2.d(ApiServiceProvider.INSTANCE.providePaymentsService(retrofit));
    }
}
