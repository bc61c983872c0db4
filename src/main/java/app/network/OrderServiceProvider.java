/*
 * Creates an OrderService from the given Retrofit through ApiServiceProvider.INSTANCE; Dagger's
 * check throws if none comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.OrderService;

public abstract class OrderServiceProvider implements dagger.internal.Factory {
    public static OrderService createOrderService(Retrofit retrofit) {
        return (OrderService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideOrderService(retrofit));
    }
}
