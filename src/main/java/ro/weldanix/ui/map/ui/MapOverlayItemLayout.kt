/*
 * Holds a map coordinate for an overlay view and tells one listener each time the coordinate
 * changes, so that MapOverlayLayout can reposition the view.
 */
package ro.weldanix.ui.map.ui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.maps.model.LatLng

/**
 * Layout which presents a [LatLng] coordinate that is monitored and handled by a [MapOverlayLayout].
 */
class MapOverlayItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface MapOverlayItemListener {
        fun onLatLngChanged(mapOverlayItemLayout: MapOverlayItemLayout)
    }

    var mapOverlayItemListener: MapOverlayItemListener? = null
    var latLng: LatLng? = null
        set(value) {
            // The old value is kept so that setting an equal LatLng, or null over null, notifies
            // no one.
            val oldValue = field
            // The new value is stored before notifying, so the listener reads the new coordinate
            // when it repositions this view.
            field = value
            if (oldValue != value) {
                mapOverlayItemListener?.onLatLngChanged(this)
            }
        }
}
