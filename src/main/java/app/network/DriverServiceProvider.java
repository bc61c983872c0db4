/*
 * Creates a DriverService from the given Retrofit through ApiServiceProvider.INSTANCE; Dagger's
 * check throws if none comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.DriverService;

public abstract class DriverServiceProvider implements dagger.internal.Factory {
    public static DriverService createDriverService(Retrofit retrofit) {
        return (DriverService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideDriverService(retrofit));
    }
}
