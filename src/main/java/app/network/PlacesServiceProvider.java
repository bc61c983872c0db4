package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.PlacesServices;

public abstract class PlacesServiceProvider implements U4.d_2 {
    public static PlacesServices createPlacesService(Retrofit retrofit) {
        // Static factory; the provider's result passes through U4.c_2.d, then the cast.
        return (PlacesServices) U4.c_2.d(ApiServiceProvider.INSTANCE.providePlacesServices(retrofit));
    }
}
