/*
 * Creates an InitService from the given Retrofit through ApiServiceProvider.INSTANCE; Dagger's
 * check throws if none comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.InitService;

public abstract class InitServiceProvider implements dagger.internal.Factory {
    public static InitService createInitService(Retrofit retrofit) {
        return (InitService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideInitService(retrofit));
    }
}
