/*
 * Draws a Google Map from a ComposeMapUiState: UI settings, content padding, markers and an
 * optional route line are rebuilt from the state on each recomposition. Camera update events from
 * the state are animated onto a saved camera position, but only after the map reports it has
 * loaded, which a remembered flag tracks. Two snapshot flows watch camera movement: one reports
 * moves started by a gesture and raises an idle flag, the other reports the resting position when
 * movement stops while that flag is set, then clears it. Driver markers glide to each new
 * position, while other markers jump straight to it.
 */
package ui.map

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.map.state.MapDefaults
import map.MapCameraUpdate
import app.map2.ComposeMapUiState
import ro.weldanix.R
import ro.weldanix.ui.map.presentation.MapMarkerType

/**
 * Both camera callbacks receive the camera target and zoom. When onMarkerClick is null, marker
 * clicks are still consumed but nothing is reported.
 */
@Composable
fun Map(
    modifier: Modifier = Modifier,
    state: ComposeMapUiState,
    onCameraMoveStarted: (LatLng, Float) -> Unit,
    onCameraMoveIdle: (LatLng, Float) -> Unit,
    onMarkerClick: ((MapMarkerType) -> Unit)? = null,
) {
    // Becomes true in onMapLoaded. Because it is read in the effect key below, an event that
    // arrives before loading is applied once the map has loaded.
    val cameraFlag = remember { mutableStateOf(false) }
    // Animations run in this composition scope rather than the effect's own scope, so a restart of
    // the effect does not cancel an animation that is already running.
    val movementScope = rememberCoroutineScope()

    // The Saver keeps the camera across configuration changes, and the initializer runs only when
    // no saved position exists.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            initCameraPosition(this)
        }
    }

    val controlDispatcher = state.cameraUpdateEvent
    // Keyed on the event and the loaded flag, so each event launches its animation once
    // rather than on every recomposition.
    LaunchedEffect(controlDispatcher, readMoveFlag(cameraFlag)) {
    // A null event means no camera move is pending.
    if (controlDispatcher != null) {
        // Camera updates are only applied once the map has finished loading
        if (readMoveFlag(cameraFlag)) {
            when (controlDispatcher) {
                is MapCameraUpdate.LatLngBoundsUpdate -> {
                    movementScope.launch {
                        // Animates over 300 ms. The bounds padding is given in pixels, as
                        // newLatLngBounds expects.
                        cameraPositionState.animate(
                            CameraUpdateFactory.newLatLngBounds(
                                controlDispatcher.bounds,
                                controlDispatcher.padding
                            ),
                            300
                        )
                    }
                }

                is MapCameraUpdate.LatLngZoomUpdate -> {
                    movementScope.launch {
                        cameraPositionState.animate(
                            CameraUpdateFactory.newLatLngZoom(
                                controlDispatcher.latLng,
                                controlDispatcher.zoom
                            ),
                            300
                        )
                    }
                }
            }
        }
    }
    }

    // True from the start of a gesture-driven move until its idle position has been reported.
    val idleFlag = remember { mutableStateOf(false) }
    LaunchedEffect(cameraPositionState) {
        // snapshotFlow emits only when isMoving changes value. The filter passes only transitions
        // to moving that a user gesture caused, and the flag is set before the callback runs.
        snapshotFlow { cameraPositionState.isMoving }
            .filter { isMoving ->
                isMoving && cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
            }
            .onEach { writeMapIdleFlag(idleFlag, true) }
            .collect {
                onCameraMoveStarted(
                    cameraPositionState.position.target,
                    cameraPositionState.position.zoom
                )
            }
    }
    LaunchedEffect(cameraPositionState) {
        // Fires when the camera stops after a gesture move. For a drag, true sets the flag and
        // reports the start, and false reports the idle position. A programmatic animate never
        // sets the flag, so it produces neither callback.
        snapshotFlow { cameraPositionState.isMoving }
            .filter { isMoving -> !cameraPositionState.isMoving && readMapIdleFlag(idleFlag) }
            .collect {
                onCameraMoveIdle(
                    cameraPositionState.position.target,
                    cameraPositionState.position.zoom
                )
                // Clearing the flag stops a later non-gesture stop from being reported as idle.
                writeMapIdleFlag(idleFlag, false)
            }
    }
    val context = LocalContext.current

    // Starts from the library defaults and overrides each gesture and control setting from the
    // state.
    val rawStyle = MapUiSettings().copy(
        compassEnabled = state.mapSettings.compassEnabled,
        myLocationButtonEnabled = state.mapSettings.myLocationButtonEnabled,
        rotationGesturesEnabled = state.mapSettings.rotationGesturesEnabled,
        scrollGesturesEnabled = state.mapSettings.scrollGesturesEnabled,
        scrollGesturesEnabledDuringRotateOrZoom = state.mapSettings.scrollGesturesEnabledDuringRotateOrZoom,
        tiltGesturesEnabled = state.mapSettings.tiltGesturesEnabled,
        zoomControlsEnabled = state.mapSettings.zoomControlsEnabled,
        zoomGesturesEnabled = state.mapSettings.zoomGesturesEnabled
    )

    val uiSettings = rawStyle


    // The state holds padding in pixels, which is converted to dp with the current density.
    val mapPadding = PaddingValues(
        start = with(LocalDensity.current) { state.mapPadding.start.toDp() },
        top = with(LocalDensity.current) { state.mapPadding.top.toDp() },
        end = with(LocalDensity.current) { state.mapPadding.end.toDp() },
        bottom = with(LocalDensity.current) { state.mapPadding.bottom.toDp() }
    )
    GoogleMap(
        modifier = modifier.fillMaxWidth(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            isMyLocationEnabled = state.mapSettings.isMyLocationEnabled,
            mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                context,
                R.raw.googlemapstyle
            ),
        ),
        uiSettings = uiSettings,
        contentPadding = mapPadding,
        onMapLoaded = { setMoveFlagTrue(cameraFlag) }
    ) {
        // Each marker is keyed by its type, so a marker keeps its own MarkerState for as long as
        // its type stays in the list.
        state.overlayState.markers.forEach { marker ->
            key(marker.type) {
                val markerState = rememberMarkerState()
                if (marker.type == MapMarkerType.DRIVER) {
                    showDriverMarker(marker.position, markerState)
                } else {
                    // Non-driver markers move to the new position at once, without animation.
                    LaunchedEffect(marker.position) {
                        markerState.position = marker.position
                    }
                }
                // The driver marker is never clickable, whatever the settings say.
                val clickable =
                    state.mapSettings.markersClickable && marker.type != MapMarkerType.DRIVER
                // The click handler returns true, which consumes the click so the map's default
                // marker behaviour does not run.
                Marker(state = markerState,
                    icon = remember(marker.iconRes) {
                        // The bitmap is rebuilt only when iconRes changes. A missing drawable
                        // gives a null icon, and the map then shows its default marker.
                        ContextCompat.getDrawable(context, marker.iconRes)?.toBitmap()
                            ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                    },
                    rotation = marker.rotation, anchor = Offset(0.5f, 0.5f), onClick = {
                        if (clickable) onMarkerClick?.invoke(marker.type)
                        true
                    })
            }
        }
        // A route is drawn only when it exists and has at least one point.
        state.mapRoute?.let { mapRoute ->
            if (mapRoute.points.isNotEmpty()) {
                Polyline(
                    points = mapRoute.points,
                    color = MaterialTheme.colorScheme.secondary,
                    width = 5f,
                    tag = "tag"
                )
            }
        }
    }
}

private fun readMoveFlag(cameraFlag: MutableState<Boolean>): Boolean = cameraFlag.value

private fun setMoveFlagTrue(cameraFlag: MutableState<Boolean>) {
    cameraFlag.value = true
}

private fun readIdleFlag(idleFlag: MutableState<Boolean>): Boolean = idleFlag.value

private fun writeIdleFlag(idleFlag: MutableState<Boolean>, value: Boolean) {
    idleFlag.value = value
}

/**
 * A public wrapper around the private idle-flag reader, used by the movement flows.
 */
fun readMapIdleFlag(flag: MutableState<Boolean>): Boolean = readIdleFlag(flag)

/**
 * A public wrapper around the private idle-flag writer.
 */
fun writeMapIdleFlag(flag: MutableState<Boolean>, value: Boolean) {
    writeIdleFlag(flag, value)
}

/**
 * The first camera position is the default point at zoom 10.
 */
private fun initCameraPosition(cameraState: CameraPositionState) {
    cameraState.position =
        CameraPosition.fromLatLngZoom(
            /* target = */ MapDefaults.defaultPoint,
            /* zoom = */ 10f
        )
}

private fun writeFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

private fun readFlag(flag: MutableState<Boolean>): Boolean = flag.value

@Composable
fun showDriverMarker(latLng: LatLng, markerState: MarkerState) {
    AnimateDriverMarker(latLng, markerState)
}

@Composable
private fun AnimateDriverMarker(latLng: LatLng, markerState: MarkerState) {
    // Stays true until the first position has been placed.
    val firstAnim = remember { mutableStateOf(true) }


    LaunchedEffect(latLng) {
        // The first position is placed directly, later ones are animated
        if (readFlag(firstAnim)) {
            markerState.position = latLng
            writeFlag(firstAnim, false)
        } else {
            // The animation starts from wherever the marker is now. If a new latLng arrives
            // mid-animation, the restarted effect cancels the old animation and continues from the
            // partly moved position.
            val startPos = markerState.position
            // Runs for 5000 ms with linear easing. Each frame moves the marker along the
            // great-circle path, so a fraction of 0.5 puts it halfway between startPos and latLng.
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(durationMillis = 5000, easing = LinearEasing)
            ) { fraction, _ ->
                val pos =
                    SphericalUtil.interpolate(startPos, latLng, fraction.toDouble())
                markerState.position = pos
            }
        }
    }
}
