/*
 * Two kinds of camera move: fit a LatLngBounds with padding, or center on a LatLng at a zoom
 * level; both animate by default.
 */
package map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

sealed class MapCameraUpdate {

    data class LatLngBoundsUpdate(
        val bounds: LatLngBounds,
        val padding: Int,
        val animate: Boolean = true,
    ) : MapCameraUpdate()

    data class LatLngZoomUpdate(
        val latLng: LatLng,
        val zoom: Float,
        val animate: Boolean = true,
    ) : MapCameraUpdate()
}
