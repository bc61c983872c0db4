/*
 * Holds map UI state as one value of read-only properties; every field has a default, and the
 * camera update and route start null.
 */
package app.map2

import map.MapCameraUpdate
import map.MapConfig
import map.MapPadding
import map.MapRoute
import map.OverlayState

data class ComposeMapUiState(
    val mapSettings: MapConfig = MapConfig(),
    val mapPadding: MapPadding = MapPadding(),
    val cameraUpdateEvent: MapCameraUpdate? = null,
    val overlayState: OverlayState = OverlayState(),
    val mapRoute: MapRoute? = null,
)
