/*
 * Supplies TextButton defaults. defaultAppearance reads the theme's primary colour, so it must run
 * in composition, while colors wraps any colour it is given.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Defaults of the kit's TextButton: its size and its appearance. */
object ColorStateFactory {

    fun defaultSize(): ButtonSize = ButtonSize.LARGE

    @Composable
    fun defaultAppearance(): TextButtonAppearance = colors(MaterialTheme.colorScheme.primary)

    fun colors(contentColor: Color): TextButtonAppearance = DefaultTextButtonAppearance(contentColor)
}
