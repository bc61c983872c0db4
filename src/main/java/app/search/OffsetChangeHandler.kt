/*
 * Starts a drag by recording this row's index as the dragged one, but only when every row is
 * visible. The start offset is ignored.
 */
package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset

internal class OffsetChangeHandler(
    private val allVisible: Boolean,
    private val index: Int,
    private val dragIndex: MutableIntState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (allVisible) dragIndex.intValue = index
    }
}
