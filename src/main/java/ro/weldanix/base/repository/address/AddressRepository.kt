/*
 * Contract for the user's saved addresses and place search: favorites and recents, reverse
 * geocoding from coordinates, and a search flow where fetchSearchPlaces or
 * fetchRecommendedAddresses returns SearchPlace results and getSearchPlaceDetails resolves one by
 * its place id.
 */
package ro.weldanix.base.repository.address



import java.io.IOException

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.FavoriteAddressesModel
import ro.weldanix.base.domain.model.SearchPlace

/**
 * Several methods declare IOException, so callers must handle it for those calls but not for the
 * rest.
 */
interface AddressRepository {
    suspend fun addAddressToFavorites(address: Address)

    /**
     * Turns a latitude/longitude pair into an Address; it can throw IOException.
     */
    @Throws(IOException::class)
    suspend fun applyReverseGeocoding(latitude: Double, longitude: Double): Address

    @Throws(IOException::class)
    suspend fun fetchFavoriteAddresses(): List<Address>

    /**
     * Returns a FavoriteAddressesModel instead of the plain list that fetchFavoriteAddresses
     * returns.
     */
    @Throws(IOException::class)
    suspend fun fetchFavoriteAddressesWithPreSets(): FavoriteAddressesModel

    /**
     * Declares no IOException, unlike the favorites reads, so callers are not told to catch one
     * here.
     */
    suspend fun fetchRecentAddresses(): List<Address>

    /**
     * The session token comes first here but after the coordinates in fetchSearchPlaces; keep
     * argument order per method.
     */
    suspend fun fetchRecommendedAddresses(sessionId: String, searchType: String, latitude: Double, longitude: Double): List<SearchPlace>

    suspend fun fetchSearchPlaces(query: String, sessionToken: String, latitude: Double, longitude: Double, searchType: String): List<SearchPlace>

    /**
     * Takes the same session token used by the search calls.
     */
    suspend fun getSearchPlaceDetails(placeId: String, sessionToken: String): SearchPlace

    /**
     * Takes no arguments and returns Unit, so success is known only by the call not throwing.
     */
    @Throws(IOException::class)
    suspend fun migrateUserFavoriteAddresses()

    /**
     * Removes by integer id, not by Address object, unlike addAddressToFavorites.
     */
    @Throws(IOException::class)
    suspend fun removeAddressFromFavorites(addressId: Int)
}
