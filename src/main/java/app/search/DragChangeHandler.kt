/*
 * Handles vertical drag movement for a row of a reorderable list. While a row is marked as dragged
 * in the shared index state, each pointer move adds its vertical amount to the shared offset. The
 * offset is clamped so the row cannot leave the list.
 */
package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import itinerary.ItineraryState

internal class DragChangeHandler(
    private val allVisible: Boolean,
    private val itemWidth: Float,
    private val states: List<ItineraryState>,
    private val dragIndex: MutableIntState,
    private val dragOffset: MutableState<Offset>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Offset) {
        if (!allVisible) return
        if (dragIndex.intValue >= 0) {
            // Keep the dragged item within the bounds of the list
            val minDx = (-dragIndex.intValue * itemWidth)
            // Example: with dragIndex 1, four states and itemWidth 100, the offset is clamped to
            // -100..200, which are the first and last slots.
            val maxDx = ((states.size - 1 - dragIndex.intValue) * itemWidth)
            val newOffset = (dragOffset.value.y + amount.y).coerceIn(minDx, maxDx)
            // The change is consumed only while a row is being dragged.
            change.consume()
            dragOffset.value = Offset(0f, newOffset)
        }
    }
}
