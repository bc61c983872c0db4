/*
 * Creates a RetryPaymentsService from the given Retrofit through ApiServiceProvider.INSTANCE;
 * Dagger's check throws if nothing comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.RetryPaymentsService;

public abstract class RetryPaymentsServiceProvider implements dagger.internal.Factory {
    public static RetryPaymentsService createRetryPaymentsService(Retrofit retrofit) {
        return (RetryPaymentsService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideRetryPaymentsService(retrofit));
    }
}
