package ro.weldanix.base.repository.ride_info


import java.io.IOException

import ro.weldanix.base.domain.model.RideInfo

/**
 * Suspend-style contract: the result arrives through the continuation, and the returned Object is
 * either the value or a suspension marker.
 */
interface RideInfoRepository {
    /**
     * Takes three coordinate pairs (pickup, intermediary destination and destination), passed in
     * that order; a missing stop is sent as 0.0.
     */
    @Throws(IOException::class)
    suspend fun fetchRideInfo(pickupLatitude: Double, pickupLongitude: Double, intermediaryDestinationLatitude: Double, intermediaryDestinationLongitude: Double, destinationLatitude: Double, destinationLongitude: Double): RideInfo
}
