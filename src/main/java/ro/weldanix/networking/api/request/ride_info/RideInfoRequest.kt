/*
 * Wraps an ordered list of waypoints as the only field of a request.
 */
package ro.weldanix.networking.api.request.ride_info

import ro.weldanix.networking.api.model.Waypoint

data class RideInfoRequest(
        val waypoints: List<Waypoint>
)
