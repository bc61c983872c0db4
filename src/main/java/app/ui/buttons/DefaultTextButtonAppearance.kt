/*
 * Wraps one content color for a text button and returns it unchanged, with no enabled or disabled
 * variant.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal data class DefaultTextButtonAppearance(
    private val contentColor: Color
) : TextButtonAppearance {

    @Composable
    override fun contentColor(): Color = contentColor
}
