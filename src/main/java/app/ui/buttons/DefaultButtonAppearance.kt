/*
 * Holds six fixed colors and, on each call, picks the enabled or disabled one. The pick is wrapped
 * with rememberUpdatedState, so callers read a State that follows the latest choice across
 * recompositions.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The constructor lists disabledBorderColor before disabledContentColor, unlike ButtonDefaults'
 * parameters. The named arguments used there keep each value in the right place.
 */
internal data class DefaultButtonAppearance(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledBorderColor: Color,
    private val disabledContentColor: Color
) : ButtonAppearance {

    @Composable
    override fun contentColor(enabled: Boolean): State<Color>
        = rememberUpdatedState(
            newValue = if(enabled) { contentColor } else { disabledContentColor }
        )

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color>
        = rememberUpdatedState(
            newValue = if(enabled) { backgroundColor } else { disabledBackgroundColor }
        )

    /**
     * The return type allows null, but the values are always one of the two non-null Color
     * properties above.
     */
    @Composable
    override fun borderColor(enabled: Boolean): State<Color?>
        = rememberUpdatedState(
            newValue = if(enabled) { borderColor } else { disabledBorderColor }
        )
}
