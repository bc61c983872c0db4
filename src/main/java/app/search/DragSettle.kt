/*
 * Finishes a drag. It turns the accumulated vertical offset into a whole number of slots, reports
 * any real move through onMove, and then clears the shared drag state.
 */
package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import itinerary.ItineraryState
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DragSettle(
    private val itemWidth: Float,
    private val states: List<ItineraryState>,
    private val onMove: (Int, Int) -> Unit,
    private val scope: CoroutineScope,
    private val dragIndex: MutableIntState,
    private val dragOffset: MutableState<Offset>,
) : () -> Unit {
    override fun invoke() {
        if (dragIndex.intValue < 0) return
        // Number of whole slots the dragged item was moved over
        val delta = (dragOffset.value.y / itemWidth).roundToInt()
        if (abs(delta) >= 1) {
            // The target is clamped to valid indices, so dragging index 3 of four states down by 2
            // gives 3. That equals the start index, so it takes the immediate reset branch.
            val newIdx = (dragIndex.intValue + delta).coerceIn(0, states.size - 1)
            if (newIdx != dragIndex.intValue) {
                onMove(dragIndex.intValue, newIdx)
                // Keep the drag state briefly so the move can settle before resetting
                scope.launch {
                    // The reset runs in scope, so it is dropped if that scope is cancelled within
                    // the 300 ms.
                    delay(300)
                    dragIndex.intValue = -1
                    dragOffset.value = Offset.Zero
                }
            } else {
                dragIndex.intValue = -1
                dragOffset.value = Offset.Zero
            }
        } else {
            dragIndex.intValue = -1
            dragOffset.value = Offset.Zero
        }
    }
}
