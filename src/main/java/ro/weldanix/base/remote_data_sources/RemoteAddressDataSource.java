package ro.weldanix.base.remote_data_sources;

import W4.I_2;

import c5.f_2;

import java.util.List;

import ro.weldanix.base.domain.model.Address;
import ro.weldanix.base.domain.model.SearchPlace;

/**
 * Each method takes a trailing continuation of type f_2 and returns Object, the shape of a
 * suspending call; the result type is given by the continuation's bound.
 */
public interface RemoteAddressDataSource {
    Object applyReverseGeocoding(double latitude, double longitude, String language, f_2<? super Address> continuation);

    Object fetchFavoriteAddresses(f_2<? super List<Address>> continuation);

    Object fetchRecentAddresses(f_2<? super List<Address>> continuation);

    /**
     * Recommended and search lookups take identical arguments; both carry a session token and a
     * bias point besides the query.
     */
    Object fetchRecommendedAddresses(String query, String sessionToken, double latitude, double longitude, String language, String region, f_2<? super List<SearchPlace>> continuation);

    Object fetchSearchPlaces(String query, String sessionToken, double latitude, double longitude, String language, String region, f_2<? super List<SearchPlace>> continuation);

    /**
     * Place details take the session token but no coordinates.
     */
    Object getSearchPlaceDetails(String placeId, String sessionToken, String language, f_2<? super SearchPlace> continuation);

    Object addAddressToFavorites(Address address, f_2<? super I_2> continuation);

    /**
     * Removal is by numeric address id, while adding takes the whole Address.
     */
    Object removeAddressFromFavorites(int addressId, f_2<? super I_2> continuation);
}
