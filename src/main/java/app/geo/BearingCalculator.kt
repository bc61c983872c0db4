/*
 * Turns the great-circle bearing between two map points into a rotation in degrees, shifted so
 * that due east comes out as zero.
 */
package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class BearingCalculator {
    /**
     * Moves atan2's range of -180 to 180 onto 0 to 360, so -90 becomes 270.
     */
    private fun normalizeDegrees(bearing: Int): Float {
        return if (bearing >= 0.0) {
            bearing.toFloat()
        } else 360 + bearing.toFloat()
    }

    // Initial great-circle bearing from one point to the other, in whole degrees
    private fun initialBearing(from: LatLng, to: LatLng): Int {
        val fromLatRadians = Math.toRadians(from.latitude)
        val toLatRadians = Math.toRadians(to.latitude)
        val diffLngRadians = Math.toRadians(to.longitude - from.longitude)
        val x = cos(toLatRadians) * sin(diffLngRadians)
        val y = cos(fromLatRadians) * sin(toLatRadians) - sin(fromLatRadians) * cos(toLatRadians) * cos(diffLngRadians)
        return Math.toDegrees(atan2(x, y)).toInt()
    }

    fun mapBearingBetween(from: LatLng, to: LatLng): Float {
        // For example, a point due north gives 0, which stays 0 after normalizing, and subtracting
        // 90 yields -90.
        return normalizeDegrees(initialBearing(from, to)) - 90
    }
}
