/*
 * Server-side address calls: reverse geocoding, favorite and recent lists, search suggestions,
 * place details and favorite edits. Searches return SearchPlace values, while geocoding and the
 * lists return Address.
 */
package ro.weldanix.base.remote_data_sources




import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchPlace

/**
 * Each method takes a trailing continuation of type Continuation and returns Object, the shape of a
 * suspending call; the result type is given by the continuation's bound.
 */
interface RemoteAddressDataSource {
    /**
     * Latitude comes before longitude; both are Double, so swapping them compiles.
     */
    suspend fun applyReverseGeocoding(latitude: Double, longitude: Double, language: String): Address

    /**
     * Takes no arguments, so no location or query narrows the list.
     */
    suspend fun fetchFavoriteAddresses(): List<Address>

    suspend fun fetchRecentAddresses(): List<Address>

    /**
     * Recommended and search lookups take identical arguments; both carry a session token and a
     * bias point besides the query.
     */
    suspend fun fetchRecommendedAddresses(query: String, sessionToken: String, latitude: Double, longitude: Double, language: String, region: String): List<SearchPlace>

    /**
     * language and region are plain Strings; no format is enforced at this level.
     */
    suspend fun fetchSearchPlaces(query: String, sessionToken: String, latitude: Double, longitude: Double, language: String, region: String): List<SearchPlace>

    /**
     * Place details take the session token but no coordinates.
     */
    suspend fun getSearchPlaceDetails(placeId: String, sessionToken: String, language: String): SearchPlace

    /**
     * Takes the whole domain Address, the same type fetchFavoriteAddresses returns.
     */
    suspend fun addAddressToFavorites(address: Address)

    /**
     * Removal is by numeric address id, while adding takes the whole Address.
     */
    suspend fun removeAddressFromFavorites(addressId: Int)
}
