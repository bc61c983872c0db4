/*
 * Carries the map inputs: a required pickup point, an optional stop and destination, the ride info
 * and the sheet height.
 */
package app.placeorder

import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.RideInfo

data class PlaceOrderMapState(
    val pickupLatLng: LatLng,
    val intermediaryDestinationLatLng: LatLng?,
    val destinationLatLng: LatLng?,
    val rideInfo: RideInfo?,
    val sheetHeight: Int
)
