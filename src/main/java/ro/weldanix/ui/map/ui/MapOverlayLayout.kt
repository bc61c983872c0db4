package ro.weldanix.ui.map.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children

import maps.MapProjection

/**
 * Automatically handles views in the shape of [MapOverlayItemLayout] by monitoring the coordinate
 * they want to display, so that their position is updated to match the map's contents.
 */
class MapOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MapOverlayItemLayout.MapOverlayItemListener {
    private var map: MapProjection? = null

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (params is LayoutParams && child is MapOverlayItemLayout) {
            // Gravity is forced only when the params are FrameLayout params. Other params types
            // are added unchanged.
            params.gravity = Gravity.CENTER
        }

        super.addView(child, params)

        if (child is MapOverlayItemLayout) {
            child.mapOverlayItemListener = this
            // Position right away, because latLng may have been set before this listener was
            // attached, when no callback could reach this layout.
            onLatLngChanged(child)
        }
    }

    /**
     * Sets an optional [MapProjection], without which this layout will not be updated to truly overlay its
     * own contents.
     */
    fun setMap(map: MapProjection?) {
        this.map = map
        updateItemPositions()
    }

    /**
     * Offsets the coordinate to the center, so that the view always appears to be centered.
     */
    private fun offsetToCenter(coordinate: Float, size: Int) = coordinate - size / 2.toFloat()

    /**
     * Does nothing while no map is set, so items keep their last translation.
     */
    private fun updateItemPositions() {
        map?.let { map ->
            for (child in children) {
                if (child is MapOverlayItemLayout) {
                    positionItem(child, map)
                }
            }
        }
    }

    private fun positionItem(mapOverlayItemLayout: MapOverlayItemLayout, map: MapProjection?) {
        mapOverlayItemLayout.latLng?.let { latLng ->
            map?.toScreenLocation(latLng)?.also { screenLocation ->
                mapOverlayItemLayout.apply {
                    // Width and height are 0 before the first layout pass, so no centering offset
                    // is applied yet. Example: x = 100, width = 40 gives translationX = 80.
                    translationX = offsetToCenter(screenLocation.x(), width)
                    translationY = offsetToCenter(screenLocation.y(), height)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Items are repositioned whenever this layout's size changes.
        updateItemPositions()
    }

    override fun onLatLngChanged(mapOverlayItemLayout: MapOverlayItemLayout) {
        positionItem(mapOverlayItemLayout, map)
    }
}
