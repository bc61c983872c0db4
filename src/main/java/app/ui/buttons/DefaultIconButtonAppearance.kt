/*
 * Describes an icon button's look with fixed colors, a shape and a label-padding flag. Background
 * and tint change with the enabled state and come back as remembered State. Shape, ripple color,
 * border color, label color and the padding flag are returned as plain values, whatever the state.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

internal data class DefaultIconButtonAppearance(
    private val backgroundColor: Color,
    private val shape: Shape,
    private val tintColor: Color,
    private val borderColor: Color,
    private val rippleColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledBorderColor: Color,
    private val disabledTintColor: Color,
    private val addLabelPadding: Boolean,
    private val labelTextColor: Color
) : IconButtonAppearance {

    @Composable
    override fun shape(): Shape = shape

    @Composable
    override fun rippleColor(): Color = rippleColor

    /**
     * With enabled = false this yields disabledBackgroundColor, and the State updates whenever
     * enabled flips on recomposition.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = rememberUpdatedState(
        newValue = if(enabled) { backgroundColor } else { disabledBackgroundColor }
    )


    /**
     * Returns the same border color whether or not the button is enabled.
     */
    @Composable
    override fun borderColor(): Color = borderColor

    /**
     * Tint follows the same enabled/disabled choice as the background.
     */
    @Composable
    override fun tint(enabled: Boolean): State<Color> = rememberUpdatedState(
        newValue = if(enabled) { tintColor } else { disabledTintColor }
    )

    @Composable
    override fun labelTextColor(): Color = labelTextColor

    @Composable
    override fun addLabelPadding(): Boolean = addLabelPadding
}
