/*
 * Groups a route's points, encoded path, end markers, destination address and numeric distance and
 * duration values.
 */
package ro.weldanix.android.client.repository.models

import com.google.android.gms.maps.model.LatLng

import ro.weldanix.android.client.utils.DefaultValues

data class RideInfo(
    val decodedPath: List<LatLng>,
    val encodedPath: String,
    val pickupMarker: LatLng = decodedPath.firstOrNull() ?: DefaultValues.DEFAULT_COORDINATES,
    val destinationMarker: LatLng = decodedPath.lastOrNull()
        ?: DefaultValues.DEFAULT_COORDINATES,
    val destinationAddress: Address,
    val distance: Double, val min: Int, val max: Int, val duration: Int
)
