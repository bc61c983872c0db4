/*
 * Converts a ride-info response and a destination address into a RideInfo, decoding the encoded
 * path into map points and rescaling the numeric fields.
 */
package ro.weldanix.android.client.repository.mapper

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import ro.weldanix.android.client.repository.models.Address
import ro.weldanix.android.client.repository.models.RideInfo
import ro.weldanix.android.client.repository.networking.response.RideInfoResponse
import kotlin.math.roundToInt

fun mapToRideInfo(data: RideInfoResponse.Data, destination: Address): RideInfo {
    // A null or empty path skips PolyUtil.decode and yields no points; the encoded string below
    // becomes "".
    val latLngs: List<LatLng> = if (data.path.isNullOrEmpty()) mutableListOf() else PolyUtil.decode(data.path)
    val polylineEncoded: String = if (data.path.isNullOrEmpty()) "" else data.path
    // Divides by 1000, e.g. 2500.0 becomes 2.5.
    val distance: Double = data.distance / 1000
    // Missing bounds become 0; present ones are rounded, e.g. 12.5 gives 13.
    val minPrice: Int = if (data.min != null) data.min.toDouble().roundToInt() else 0
    val maxPrice: Int = if (data.max != null) data.max.toDouble().roundToInt() else 0
    // Divides by 60 and rounds, e.g. 150.0 gives 2.5, then 3.
    val duration: Int = (data.duration / 60).roundToInt()

    return RideInfo(latLngs, polylineEncoded, destinationAddress = destination, distance = distance, min = minPrice, max = maxPrice, duration = duration)
}
