/*
 * Fetches ride information for an origin, a destination and one waypoint from the remote data
 * source, passing the six coordinates through unchanged and in the same order.
 */
package ro.weldanix.base.repository.ride_info

import ro.weldanix.base.error_handler.AppErrorHandler
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.remote_data_sources.RemoteRideInfoDataSource

class RideInfoRepositoryImpl(
    private val remoteRideInfoDataSource: RemoteRideInfoDataSource,
    private val appErrorHandler: AppErrorHandler
) : RideInfoRepository {
    override suspend fun fetchRideInfo(
        originLat: Double,
        originLng: Double,
        destinationLat: Double,
        destinationLng: Double,
        waypointLat: Double,
        waypointLng: Double
    ): RideInfo {
        return try {
            remoteRideInfoDataSource.fetchRideInfo(
                originLat,
                originLng,
                destinationLat,
                destinationLng,
                waypointLat,
                waypointLng
            )
        } catch (e: Exception) {
            // Every Exception goes through the error handler, and the value it returns is thrown
            // in its place; Error types are not caught.
            throw appErrorHandler(e)
        }
    }
}
