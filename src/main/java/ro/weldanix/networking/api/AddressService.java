package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ro.weldanix.networking.api.request.address.AddAddressToFavoritesRequest;
import ro.weldanix.networking.api.request.address.RemoveAddressFromFavoritesRequest;
import ro.weldanix.networking.api.response.EmptyBaseResponse;
import ro.weldanix.networking.api.response.favorite_addresses.FavoriteAddressesResponse;
import ro.weldanix.networking.api.response.recent_addresses.RecentAddressesResponse;

/**
 * Retrofit suspend endpoints for saved addresses. Paths have no leading slash, so they resolve
 * under the base URL's path.
 */
public interface AddressService {
    @Deprecated
    String CLIENTS = "clients";
    Companion COMPANION = Companion.$$INSTANCE;

    @POST("clients/add-favorite-address")
    Object addAddressToFavorites(@Body AddAddressToFavoritesRequest addAddressToFavoritesRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    /**
     * Favorites and recents both post to the same path with no body. Only the declared response
     * type tells them apart, so both parse the same reply.
     */
    @POST("clients/get-addresses")
    Object getFavoriteAddresses(Continuation<? super Response<FavoriteAddressesResponse>> continuation);

    @POST("clients/get-addresses")
    Object getRecentAddresses(Continuation<? super Response<RecentAddressesResponse>> continuation);

    @POST("clients/remove-favorite-addresses")
    Object removeAddressFromFavorites(@Body RemoveAddressFromFavoritesRequest removeAddressFromFavoritesRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    public static final class Companion {
        public static final String CLIENTS = "clients";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
