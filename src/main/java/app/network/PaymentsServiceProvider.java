/*
 * Creates a PaymentsService from the given Retrofit through ApiServiceProvider.INSTANCE; Dagger's
 * check throws if nothing comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.PaymentsService;

public abstract class PaymentsServiceProvider implements dagger.internal.Factory {
    public static PaymentsService createPaymentsService(Retrofit retrofit) {
        return (PaymentsService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.providePaymentsService(retrofit));
    }
}
