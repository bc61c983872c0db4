/*
 * What the user did on the map: the camera moving or settling, each with its position and zoom, or
 * a tap on a marker with that marker's type.
 */
package map

import com.google.android.gms.maps.model.LatLng
import ro.weldanix.ui.map.presentation.MapMarkerType

/**
 * Stand-in: what the user did on the map, as the screen hands it to MapInteractor.sendAction.
 */
sealed class MapEvent {

    data class CameraMoved(val latLng: LatLng, val zoom: Float) : MapEvent()

    data class CameraIdle(val latLng: LatLng, val zoom: Float) : MapEvent()

    data class MarkerPressed(val mapMarkerType: MapMarkerType) : MapEvent()
}
