/*
 * Creates a PlacesServices instance from the given Retrofit through ApiServiceProvider.INSTANCE;
 * Dagger's check throws on a null result.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.PlacesServices;

public abstract class PlacesServiceProvider implements dagger.internal.Factory {
    public static PlacesServices createPlacesService(Retrofit retrofit) {
        return (PlacesServices) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.providePlacesServices(retrofit));
    }
}
