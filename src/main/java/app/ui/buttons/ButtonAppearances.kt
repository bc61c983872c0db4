/*
 * Declares the appearance contracts that kit buttons query while composing. Values that depend on
 * the enabled or checked flags or on the tint override come back as State, so a control reading
 * them recomposes when they change. Fixed values such as shape, ripple colour and label colour
 * come back as plain values.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Colors and shapes of a kit control by state; DefaultButtonAppearance is the implementation. */
interface ButtonAppearance {
    @Composable
    fun contentColor(enabled: Boolean): State<Color>

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    /**
     * The colour is nullable, so a caller must handle a missing border colour.
     */
    @Composable
    fun borderColor(enabled: Boolean): State<Color?>
}

/** Colors and shapes of a kit control by state; DefaultIconButtonAppearance is the implementation. */
interface IconButtonAppearance {
    @Composable
    fun shape(): Shape

    @Composable
    fun rippleColor(): Color

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun borderColor(): Color

    @Composable
    fun tint(enabled: Boolean): State<Color>

    @Composable
    fun labelTextColor(): Color

    /**
     * Tells the button whether to pad its label; it is a flag, not a size.
     */
    @Composable
    fun addLabelPadding(): Boolean
}

/** Colors and shapes of a kit control by state; DefaultTextButtonAppearance is the implementation. */
interface TextButtonAppearance {
    @Composable
    fun contentColor(): Color
}

/** Colors, shape and icon of a toggle icon button by state; DefaultToggleIconButtonAppearance is the implementation. */
interface ToggleIconButtonAppearance {
    @Composable
    fun rippleColor(): Color

    @Composable
    fun borderColor(): Color

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    /**
     * The tint depends on three flags at once; overrideIconsTint is passed through for the
     * implementation to weigh.
     */
    @Composable
    fun tint(enabled: Boolean, checked: Boolean, overrideIconsTint: Boolean): State<Color>

    @Composable
    fun shape(): Shape

    @Composable
    fun addLabelPadding(): Boolean

    /**
     * Picks the icon from the given resources by checked state; returning State lets a toggle swap
     * icons on recomposition.
     */
    @Composable
    fun imageVector(toggleIconButtonResources: ToggleIconButtonResources, checked: Boolean): State<ImageVector>
}
