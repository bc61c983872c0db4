package ro.weldanix.networking.api.request.ride_info

/**
 * Gson writes the waypoints as a JSON array under "waypoints", keeping list order.
 */
data class RideInfoRequest(
        val waypoints: List<Waypoint>
)
