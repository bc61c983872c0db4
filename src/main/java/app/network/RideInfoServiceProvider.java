/*
 * Creates a RideInfoService from the given Retrofit through ApiServiceProvider.INSTANCE; Dagger's
 * check throws if nothing comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.RideInfoService;

public abstract class RideInfoServiceProvider implements dagger.internal.Factory {
    public static RideInfoService createRideInfoService(Retrofit retrofit) {
        return (RideInfoService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideRideInfoService(retrofit));
    }
}
