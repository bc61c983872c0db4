/*
 * Declares one Retrofit POST that asks for ride information between a pickup and a destination,
 * sending all four coordinates as query strings rather than in a body.
 */
package ro.weldanix.android.client.repository.networking

import io.reactivex.Single

import retrofit2.http.POST
import retrofit2.http.Query

import ro.weldanix.android.client.repository.networking.response.BaseResponse
import ro.weldanix.android.client.repository.networking.response.RideInfoResponse

interface ApiRideInfo {

    @POST("clients/ride/info")
    fun getRideInfo(@Query("src_lat") pickupLatitude: String,
                    @Query("src_lng") pickupLongitude: String,
                    @Query("dst_lat") destinationLatitude: String,
                    @Query("dst_lng") destinationLongitude: String)
            : Single<BaseResponse<RideInfoResponse.Data>>
}
