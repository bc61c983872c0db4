/*
 * Describes one map marker: its type, position, drawable icon and rotation, which defaults to
 * zero.
 */
package map

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import ro.weldanix.ui.map.presentation.MapMarkerType

data class ComposeMarkerState(


    val type: MapMarkerType,

    val position: LatLng,

    @DrawableRes val iconRes: Int,

    val rotation: Float = 0f,
)
