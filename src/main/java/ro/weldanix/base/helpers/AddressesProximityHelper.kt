/*
 * Decides whether two map coordinates are near each other by computing their great-circle
 * (haversine) distance in kilometres and comparing it with the ONE_KM threshold.
 */
package ro.weldanix.base.helpers

import com.google.android.gms.maps.model.LatLng

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class AddressesProximityHelper {

    operator fun invoke(from: LatLng, to: LatLng): Boolean {
        return distance(from, to) <= ONE_KM
    }

    private fun distance(from: LatLng, to: LatLng): Double {
        val latDistance = Math.toRadians(to.latitude - from.latitude)
        val lonDistance = Math.toRadians(to.longitude - from.longitude)
        // Haversine term: a is the squared half-chord between the points, so the atan2 below
        // yields the central angle in radians, and multiplying by EARTH_RADIUS (6371) gives
        // kilometres.
        val a = sin(latDistance / 2).pow(2.0) + sin(lonDistance / 2).pow(2.0) *
                cos(Math.toRadians(from.latitude)) * cos(Math.toRadians(to.latitude))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS * c
    }

    companion object {
        private const val EARTH_RADIUS: Int = 6371
        private const val ONE_KM: Double = 0.1
    }
}
