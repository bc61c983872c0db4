/*
 * Holds one shared LatLng constant.
 */
package ro.weldanix.android.client.utils

import com.google.android.gms.maps.model.LatLng

/**
 * Fallback values of the older client. Written for the first commit, which used
 * DEFAULT_COORDINATES from a class it did not hold; the point where no coordinates are known.
 */
object DefaultValues {
    @JvmField
    val DEFAULT_COORDINATES = LatLng(0.0, 0.0)
}
