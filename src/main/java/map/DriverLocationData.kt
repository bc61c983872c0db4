/*
 * Holds two driver positions, from and to, plus a marker rotation.
 */
package map

import com.google.android.gms.maps.model.LatLng

data class DriverLocationData(
    val fromLatLng: LatLng,
    val toLatLng: LatLng,
    val rotation: Float
)
