/*
 * Requests ride information for up to three coordinate pairs and maps the reply to the domain
 * RideInfo. Pairs with a latitude or longitude of exactly 0.0 are dropped, the rest become
 * waypoints in A, B, C order, and an unsuccessful response is thrown as HttpException.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.base.domain.mapper.RideInfoMapper
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.networking.api.RideInfoService
import ro.weldanix.networking.api.request.ride_info.RideInfoRequest
import ro.weldanix.networking.api.model.Waypoint

class RemoteRideInfoDataSourceImpl(
    private val rideInfoService: RideInfoService,
    private val rideInfoMapper: RideInfoMapper
) : RemoteRideInfoDataSource {
    override suspend fun fetchRideInfo(
        latA: Double,
        lngA: Double,
        latB: Double,
        lngB: Double,
        latC: Double,
        lngC: Double
    ): RideInfo {
        val response = rideInfoService.getRideInfo(
            rideInfoRequest = RideInfoRequest(
                waypoints = listOf(latA to lngA, latB to lngB, latC to lngC).filter { latitudelongitude ->
                    val latitude = latitudelongitude.first
                    val longitude = latitudelongitude.second

                    // A pair is kept only if both values are nonzero, so (45.1, 0.0) is dropped,
                    // and C at (0.0, 0.0) leaves just two waypoints.
                    latitude != 0.0 && longitude != 0.0
                }.map { latitudeLongitude ->
                    val latitude = latitudeLongitude.first
                    val longitude = latitudeLongitude.second

                    // Only the coordinates are filled in; the address fields are left empty.
                    Waypoint(city = "", cityId = 0, country = "", latitude = latitude, longitude = longitude, streetName = "", streetNumber = null)
                }
            )
        )

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        return rideInfoMapper.mapToDomain(response.body()!!.data)
    }
}
