package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.UserService;

public abstract class UserServiceProvider implements U4.d_2 {
    public static UserService createUserService(Retrofit retrofit) {
        // Static factory; the provider's result goes through U4.c_2.d and is then cast.
        return (UserService) U4.c_2.d(ApiServiceProvider.INSTANCE.provideUserService(retrofit));
    }
}
