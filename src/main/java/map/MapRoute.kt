package map

import com.google.android.gms.maps.model.LatLng

/**
 * Stand-in: the route line drawn on the map.
 */
data class MapRoute(
    val points: List<LatLng>,
)
