/*
 * Builds an AddressService through ApiServiceProvider.INSTANCE from the given Retrofit; Dagger's
 * check throws if the result is null.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.AddressService;

public abstract class AddressServiceProvider implements dagger.internal.Factory {
    public static AddressService createAddressService(Retrofit retrofit) {
        return (AddressService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideAddressService(retrofit));
    }
}
