package app.addresspicker

import com.google.android.gms.maps.model.LatLng

/**
 * Camera stopped moving at target.
 */
data class OnCameraMoveIdle(
    val target: LatLng,
    val zoom: Float,
) : PickerIntent()
