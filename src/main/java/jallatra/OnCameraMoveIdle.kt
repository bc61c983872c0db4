/*
 * Carries the map center and zoom that handleIntent reverse-geocodes.
 */
package jallatra

import com.google.android.gms.maps.model.LatLng

data class OnCameraMoveIdle(
    val target: LatLng,
    val zoom: Float
) : JallaTraAction()
