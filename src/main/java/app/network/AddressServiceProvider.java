package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.AddressService;

public abstract class AddressServiceProvider implements U4.d_2 {
    public static AddressService createAddressService(Retrofit retrofit) {
        // Static factory; the provider's result passes through U4.c_2.d and is then cast.
        return (AddressService) U4.c_2.d(ApiServiceProvider.INSTANCE.provideAddressService(retrofit));
    }
}
