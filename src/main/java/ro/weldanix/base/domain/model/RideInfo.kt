/*
 * Stores a route both encoded and as LatLng points; nothing here keeps them consistent, and every
 * field has a default.
 */
package ro.weldanix.base.domain.model

import com.google.android.gms.maps.model.LatLng

data class RideInfo(
    val encodedRideRoute: String = "",
    val decodedRideRoute: List<LatLng> = emptyList(),
    val rideFare: RideFare? = null,
    val nearestTaxiEta: String = "5",
)
