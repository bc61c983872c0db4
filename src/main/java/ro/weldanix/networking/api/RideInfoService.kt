/*
 * Retrofit contract with a single POST that sends a RideInfoRequest body and returns the raw
 * Response.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ro.weldanix.networking.api.request.ride_info.RideInfoRequest
import ro.weldanix.networking.api.response.ride_info.RideInfoResponse

/**
 * The "info2" path segment is part of the endpoint name and must match the server route exactly.
 */
interface RideInfoService {

    @POST("clients/ride/info2")
    suspend fun getRideInfo(@Body rideInfoRequest: RideInfoRequest): Response<RideInfoResponse>

    /**
     * CLIENTS repeats the path's first segment, but the annotation writes that segment literally.
     */
    companion object {
        const val CLIENTS: String = "clients"
    }
}
