package map

/**
 * Stand-in: the map's gesture and control settings, as the map composable reads them.
 * Everything is off until a screen turns it on.
 */
data class MapConfig(
    val compassEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false,
    val rotationGesturesEnabled: Boolean = false,
    val scrollGesturesEnabled: Boolean = false,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = false,
    val tiltGesturesEnabled: Boolean = false,
    val zoomControlsEnabled: Boolean = false,
    val zoomGesturesEnabled: Boolean = false,
    val markersClickable: Boolean = false,
    val isMyLocationEnabled: Boolean = false,
)
