/*
 * Turns a fixed Offset into an IntOffset by rounding each coordinate, so the result depends only
 * on the stored offset: (3.5, -1.2) becomes (4, -1).
 */
package app.search

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class PopupOffset(
    private val offset: Offset
) : (Density) -> IntOffset {

    fun computeOffset(density: Density): IntOffset =
        IntOffset(offset.x.roundToInt(), offset.y.roundToInt())

    override fun invoke(density: Density): IntOffset = computeOffset(density)
}
