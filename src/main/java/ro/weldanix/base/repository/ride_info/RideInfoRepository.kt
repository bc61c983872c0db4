package ro.weldanix.base.repository.ride_info


import java.io.IOException

import ro.weldanix.base.domain.model.RideInfo

/**
 * Suspend-style contract: the result arrives through the continuation, and the returned Object is
 * either the value or a suspension marker.
 */
interface RideInfoRepository {
    /**
     * Takes three coordinate pairs (start, end and the user's position), passed in that order.
     */
    @Throws(IOException::class)
    suspend fun fetchRideInfo(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double, userLatitude: Double, userLongitude: Double): RideInfo
}
