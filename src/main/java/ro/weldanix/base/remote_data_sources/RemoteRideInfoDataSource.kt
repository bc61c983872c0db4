/*
 * Fetches RideInfo from six Double coordinates; their names do not say which values pair together,
 * so check an implementation before calling.
 */
package ro.weldanix.base.remote_data_sources


import ro.weldanix.base.domain.model.RideInfo

interface RemoteRideInfoDataSource {
    /**
     * The six coordinates are passed positionally, so their order must match every implementation.
     */
    suspend fun fetchRideInfo(coordinate1: Double, coordinate2: Double, coordinate3: Double, coordinate4: Double, coordinate5: Double, coordinate6: Double): RideInfo
}
