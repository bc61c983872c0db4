/*
 * The LatLng is built once, when the object first loads, and is shared by every reader.
 */
package app.map.state

import com.google.android.gms.maps.model.LatLng

/**
 * Stand-in: the point the camera shows before any location is known (Bucharest).
 */
object MapDefaults {
    val defaultPoint = LatLng(44.4268, 26.1025)
}
