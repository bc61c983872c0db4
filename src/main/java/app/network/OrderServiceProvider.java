package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.OrderService;

public abstract class OrderServiceProvider implements U4.d_2 {
    public static OrderService createOrderService(Retrofit retrofit) {
        // Static factory; the provider's result passes through U4.c_2.d, then the cast.
        return (OrderService) U4.c_2.d(ApiServiceProvider.INSTANCE.provideOrderService(retrofit));
    }
}
