package map

import app.map.state.MapDefaults
import com.google.android.gms.maps.model.LatLng

/**
 * Stand-in: where the camera is and whether it has started moving (MapIdleSecond) or settled
 * (MapIdleFirst).
 */
data class GeocodeResult(
    val latLng: LatLng = MapDefaults.defaultPoint,
    val zoom: Float = 10f,
    val event: MapIdle = MapIdle.MapIdleFirst,
)
