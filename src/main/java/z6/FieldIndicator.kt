/*
 * Adds a draw-only highlight to a modifier chain, taking its colour from the surrounding Material
 * theme.
 */
package z6

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

// Stand-in for the kit's field-highlight modifier (not in the tree): while highlighted() is true
// the field gets a 2dp underline in the secondary colour.
fun Modifier.ding(highlighted: () -> Boolean): Modifier = composed {
    val color = MaterialTheme.colorScheme.secondary
    // highlighted() is called while drawing, so a state it reads causes only a redraw.
    drawBehind {
        if (highlighted()) {
            val stroke = 2.dp.toPx()
            // Centring the line stroke/2 above the bottom keeps it inside the bounds. At 2px per
            // dp, the 4px stroke is centred at height-2 and covers the last 4 rows of pixels.
            drawLine(color, Offset(0f, size.height - stroke / 2), Offset(size.width, size.height - stroke / 2), stroke)
        }
    }
}
