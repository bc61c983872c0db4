/*
 * Clears the shared drag state by setting the index to -1, meaning no row is dragged, and the
 * offset to zero.
 */
package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DragEndReset(
    private val dragIndex: MutableIntState,
    private val dragOffset: MutableState<Offset>,
) : () -> Unit {
    override fun invoke() {
        dragIndex.intValue = -1
        dragOffset.value = Offset.Zero
    }
}
