/*
 * Shapes and insets shared by the search screen's section cards and list dividers.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Tokens of the search screen's sections (not in the tree): the top card is rounded at its
// bottom, the bottom card at its top; list dividers start past the row icon and end at the
// screen padding.

val TopSectionShape: Shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)

val BottomSectionShape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

object LeadingInset {
    // 56 dp equals the list rows' 16 dp padding plus the 24 dp icon and the 16 dp gap, so a line
    // starting here lines up with the row text.
    val value: Dp = 56.dp
}

object TrailingInset {
    val value: Dp = 16.dp
}
