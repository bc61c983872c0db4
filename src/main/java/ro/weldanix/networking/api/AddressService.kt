/*
 * Retrofit contract for the client's favorite and recent addresses. Each call returns the raw
 * Response, so callers check success and the body themselves.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ro.weldanix.networking.api.request.address.AddAddressToFavoritesRequest
import ro.weldanix.networking.api.request.address.RemoveAddressFromFavoritesRequest
import ro.weldanix.networking.api.response.EmptyBaseResponse
import ro.weldanix.networking.api.response.favorite_addresses.FavoriteAddressesResponse
import ro.weldanix.networking.api.response.recent_addresses.RecentAddressesResponse

/**
 * Retrofit suspend endpoints for saved addresses. Paths have no leading slash, so they resolve
 * under the base URL's path.
 */
interface AddressService {

    /**
     * The reply type is EmptyBaseResponse, shared with removal, so success is read from the
     * Response rather than from returned data.
     */
    @POST("clients/add-favorite-address")
    suspend fun addAddressToFavorites(@Body addAddressToFavoritesRequest: AddAddressToFavoritesRequest): Response<EmptyBaseResponse>

    /**
     * Favorites and recents both post to the same path with no body. Only the declared response
     * type tells them apart, so both parse the same reply.
     */
    @POST("clients/get-addresses")
    suspend fun getFavoriteAddresses(): Response<FavoriteAddressesResponse>

    @POST("clients/get-addresses")
    suspend fun getRecentAddresses(): Response<RecentAddressesResponse>

    /**
     * The removal path uses the plural "addresses" while the add path is singular; each must match
     * the server exactly.
     */
    @POST("clients/remove-favorite-addresses")
    suspend fun removeAddressFromFavorites(@Body removeAddressFromFavoritesRequest: RemoveAddressFromFavoritesRequest): Response<EmptyBaseResponse>

    /**
     * CLIENTS holds the same text as the paths' first segment, but the annotations spell that
     * segment out as literals.
     */
    companion object {
        const val CLIENTS: String = "clients"
    }
}
