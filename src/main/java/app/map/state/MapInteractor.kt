/*
 * Holds map state as flows: callers push values through the emit, clear and reset methods, and
 * observers read the read-only views. The geocode result, route, padding and settings are state
 * flows, so each keeps only its latest value and skips a value equal to it. Camera and ride-state
 * updates replay their last value to new collectors and drop the oldest when full, so tryEmit on
 * them always succeeds. Marker presses have no replay, so a collector that subscribes later misses
 * earlier presses.
 */
package app.map.state

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.BufferOverflow
import map.GeocodeResult
import map.MapCameraUpdate
import map.MapConfig
import map.MapEvent
import map.MapIdle
import map.MapPadding
import map.MapRoute
import map.RideState
import ro.weldanix.ui.map.presentation.MapMarkerType

class MapInteractor {

    private val mapState = MutableStateFlow(GeocodeResult())
    private val mapRoute = MutableStateFlow<MapRoute?>(null)
    private val mapPadding = MutableStateFlow(MapPadding())
    private val mapSettings = MutableStateFlow(MapConfig())
    /**
     * Null is a valid element here, so clearCameraUpdate replays null to late collectors in place
     * of the last update.
     */
    private val cameraUpdates = MutableSharedFlow<MapCameraUpdate?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val stateUpdates = MutableSharedFlow<RideState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The one extra slot lets tryEmit succeed while a collector is busy with a press. A further
     * press before it catches up makes tryEmit return false and is dropped, and with no collectors
     * a press is lost.
     */
    private val markerTypes = MutableSharedFlow<MapMarkerType>(extraBufferCapacity = 1)

    val mapStateFlow: StateFlow<GeocodeResult> = mapState.asStateFlow()
    val mapRouteFlow: StateFlow<MapRoute?> = mapRoute.asStateFlow()
    val mapPaddingFlow: StateFlow<MapPadding> = mapPadding.asStateFlow()
    val mapSettingsFlow: StateFlow<MapConfig> = mapSettings.asStateFlow()
    val cameraUpdateFlow: SharedFlow<MapCameraUpdate?> = cameraUpdates.asSharedFlow()
    val stateUpdateFlow: SharedFlow<RideState> = stateUpdates.asSharedFlow()
    val markerTypeFlow: SharedFlow<MapMarkerType> = markerTypes.asSharedFlow()

    /**
     * tryEmit on a MutableStateFlow always succeeds, so these setters lose a value only when it
     * equals the current one.
     */
    fun emitMapState(mapState: GeocodeResult) { this.mapState.tryEmit(mapState) }
    fun emitMapRoute(mapRoute: MapRoute) { this.mapRoute.tryEmit(mapRoute) }
    fun emitMapPadding(mapMapPadding: MapPadding) { mapPadding.tryEmit(mapMapPadding) }
    fun emitMapSettings(mapSettings: MapConfig) { this.mapSettings.tryEmit(mapSettings) }
    fun emitStateUpdate(state: RideState) { stateUpdates.tryEmit(state) }
    fun emitCameraUpdate(cameraUpdateEvent: MapCameraUpdate) { cameraUpdates.tryEmit(cameraUpdateEvent) }
    fun emitMarkerType(markerType: MapMarkerType) { markerTypes.tryEmit(markerType) }

    fun clearMapRoute() { mapRoute.tryEmit(null) }
    fun resetMapPadding() { mapPadding.tryEmit(MapPadding()) }
    fun clearCameraUpdate() { cameraUpdates.tryEmit(null) }
    fun emitDefaultCameraUpdate() {  cameraUpdates.tryEmit(MapCameraUpdate.LatLngZoomUpdate(MapDefaults.defaultPoint, 10f)) }

    /**
     * A gesture move puts MapIdleSecond on the map state and the settled camera MapIdleFirst, with
     * the camera's target and zoom; a pressed marker goes to the marker types.
     */
    fun sendAction(action: MapEvent) {
        when (action) {
            is MapEvent.CameraMoved -> emitMapState(GeocodeResult(action.latLng, action.zoom, MapIdle.MapIdleSecond))
            is MapEvent.CameraIdle -> emitMapState(GeocodeResult(action.latLng, action.zoom, MapIdle.MapIdleFirst))
            is MapEvent.MarkerPressed -> emitMarkerType(action.mapMarkerType)
        }
    }
}
