/*
 * Retrofit contract behind the remote driver calls: fetching drivers for an order, reading
 * favorite and blocked drivers, and adding or removing a driver from either list. Every call is a
 * POST under clients and returns the raw Response, so callers check the status and the body
 * themselves.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ro.weldanix.networking.api.request.driver.FetchDriversForOrderRequest
import ro.weldanix.networking.api.request.order.AddDriverToBlockedDriversRequest
import ro.weldanix.networking.api.request.order.AddDriverToFavoriteDriversRequest
import ro.weldanix.networking.api.request.order.RemoveDriverFromBlockedDriversRequest
import ro.weldanix.networking.api.request.order.RemoveDriverToFavoriteDriversRequest
import ro.weldanix.networking.api.response.EmptyBaseResponse
import ro.weldanix.networking.api.response.driver.FetchBlockedDriversResponse
import ro.weldanix.networking.api.response.driver.FetchDriversForOrderResponse
import ro.weldanix.networking.api.response.driver.FetchFavoriteDriversResponse

/**
 * Retrofit suspend endpoints for favorite and blocked drivers. Each add or remove call takes its
 * own request type.
 */
interface DriverService {

    /**
     * Blocked drivers are called blacklisted in the server paths; keep the paths as they are when
     * renaming the Kotlin members.
     */
    @POST("clients/add-blacklisted-driver")
    suspend fun addDriverToBlockedDrivers(@Body addDriverToBlockedDriversRequest: AddDriverToBlockedDriversRequest): Response<EmptyBaseResponse>

    @POST("clients/add-favorite-driver")
    suspend fun addDriverToFavoriteDrivers(@Body addDriverToFavoriteDriversRequest: AddDriverToFavoriteDriversRequest): Response<EmptyBaseResponse>

    /**
     * A POST with no body that only reads; the blocked list comes back in
     * FetchBlockedDriversResponse.
     */
    @POST("clients/get-blacklist-drivers")
    suspend fun fetchBlockedDrivers(): Response<FetchBlockedDriversResponse>

    /**
     * Asks whether drivers are available for an order before it is placed. The request body
     * carries the order parameters.
     */
    @POST("clients/has-drivers-for-order")
    suspend fun fetchDriversForOrder(@Body fetchDriversForOrderRequest: FetchDriversForOrderRequest): Response<FetchDriversForOrderResponse>

    /**
     * Same bodiless POST shape as fetchBlockedDrivers.
     */
    @POST("clients/get-favorite-drivers")
    suspend fun fetchFavoriteDrivers(): Response<FetchFavoriteDriversResponse>

    /**
     * Removal paths are plural (remove-blacklisted-drivers, remove-favorite-drivers) while add
     * paths are singular; each must match the server exactly.
     */
    @POST("clients/remove-blacklisted-drivers")
    suspend fun removeDriverFromBlockedDrivers(@Body removeDriverFromBlockedDriversRequest: RemoveDriverFromBlockedDriversRequest): Response<EmptyBaseResponse>

    /**
     * The request class name says "To" although this call removes a driver; it is used here as
     * named.
     */
    @POST("clients/remove-favorite-drivers")
    suspend fun removeDriverFromFavoriteDrivers(@Body removeDriverToFavoriteDriversRequest: RemoveDriverToFavoriteDriversRequest): Response<EmptyBaseResponse>

    /**
     * CLIENTS equals the paths' first segment, but the annotations write that segment out
     * literally.
     */
    companion object {
        const val CLIENTS: String = "clients"
    }
}
