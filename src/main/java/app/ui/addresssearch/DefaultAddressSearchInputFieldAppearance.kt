/*
 * Supplies an input field's background and border colors, choosing the enabled or disabled color
 * by a flag and handing the choice back as Compose State.
 */
package app.ui.addresssearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

internal data class DefaultAddressSearchInputFieldAppearance(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledBorderColor: Color,
    private val disabledContentColor: Color,
) : InputFieldAppearance {
    /**
     * rememberUpdatedState keeps one State object across recompositions and swaps its value when
     * enabled flips, so readers pick up the new color without a new State.
     */
    @Composable
    override fun backgroundColor(
        enabled: Boolean,
    ): State<Color> = rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    @Composable
    override fun borderColor(enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) borderColor else disabledBorderColor
    )
}
