/*
 * Holds what the map needs: a required pickup point, an optional intermediate stop, a destination,
 * ride info, and sheetHeight.
 */
package app.syrarel

import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.RideInfo

data class SyraRelMapState(
    val pickupLatLng: LatLng,
    val intermediaryDestinationLatLng: LatLng?,
    val destinationLatLng: LatLng?,
    val rideInfo: RideInfo?,
    val sheetHeight: Int,
)
