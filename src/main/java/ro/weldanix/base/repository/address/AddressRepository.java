package ro.weldanix.base.repository.address;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.util.List;

import ro.weldanix.base.domain.model.Address;
import ro.weldanix.base.domain.model.FavoriteAddressesModel;
import ro.weldanix.base.domain.model.SearchPlace;

/**
 * Several methods declare IOException, so callers must handle it for those calls but not for the
 * rest.
 */
public interface AddressRepository {
    Object addAddressToFavorites(Address address, Continuation<? super Unit> continuation);

    /**
     * Turns a latitude/longitude pair into an Address; it can throw IOException.
     */
    Object applyReverseGeocoding(double latitude, double longitude, Continuation<? super Address> continuation) throws IOException;

    Object fetchFavoriteAddresses(Continuation<? super List<Address>> continuation) throws IOException;

    Object fetchFavoriteAddressesWithPreSets(Continuation<? super FavoriteAddressesModel> continuation) throws IOException;

    Object fetchRecentAddresses(Continuation<? super List<Address>> continuation);

    /**
     * The session token comes first here but after the coordinates in fetchSearchPlaces; keep
     * argument order per method.
     */
    Object fetchRecommendedAddresses(String sessionToken, String language, double latitude, double longitude, Continuation<? super List<SearchPlace>> continuation);

    Object fetchSearchPlaces(String query, String language, double latitude, double longitude, String sessionToken, Continuation<? super List<SearchPlace>> continuation);

    /**
     * Takes the same session token used by the search calls.
     */
    Object getSearchPlaceDetails(String placeId, String sessionToken, Continuation<? super SearchPlace> continuation);

    Object migrateUserFavoriteAddresses(Continuation<? super Unit> continuation) throws IOException;

    /**
     * Removes by integer id, not by Address object, unlike addAddressToFavorites.
     */
    Object removeAddressFromFavorites(int addressId, Continuation<? super Unit> continuation) throws IOException;
}
