package ro.weldanix.base.remote_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import ro.weldanix.base.domain.model.Address;
import ro.weldanix.base.domain.model.SearchPlace;

/**
 * Each method takes a trailing continuation of type Continuation and returns Object, the shape of a
 * suspending call; the result type is given by the continuation's bound.
 */
public interface RemoteAddressDataSource {
    Object applyReverseGeocoding(double latitude, double longitude, String language, Continuation<? super Address> continuation);

    Object fetchFavoriteAddresses(Continuation<? super List<Address>> continuation);

    Object fetchRecentAddresses(Continuation<? super List<Address>> continuation);

    /**
     * Recommended and search lookups take identical arguments; both carry a session token and a
     * bias point besides the query.
     */
    Object fetchRecommendedAddresses(String query, String sessionToken, double latitude, double longitude, String language, String region, Continuation<? super List<SearchPlace>> continuation);

    Object fetchSearchPlaces(String query, String sessionToken, double latitude, double longitude, String language, String region, Continuation<? super List<SearchPlace>> continuation);

    /**
     * Place details take the session token but no coordinates.
     */
    Object getSearchPlaceDetails(String placeId, String sessionToken, String language, Continuation<? super SearchPlace> continuation);

    Object addAddressToFavorites(Address address, Continuation<? super Unit> continuation);

    /**
     * Removal is by numeric address id, while adding takes the whole Address.
     */
    Object removeAddressFromFavorites(int addressId, Continuation<? super Unit> continuation);
}
