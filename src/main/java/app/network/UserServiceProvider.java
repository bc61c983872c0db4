/*
 * Creates a UserService from the given Retrofit through ApiServiceProvider.INSTANCE; Dagger's
 * check throws if none comes back.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.UserService;

public abstract class UserServiceProvider implements dagger.internal.Factory {
    public static UserService createUserService(Retrofit retrofit) {
        return (UserService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideUserService(retrofit));
    }
}
