/*
 * Stores a fixed set of colours, a shape and a label-padding flag, and serves them through the
 * ToggleIconButtonAppearance getters. Ripple, border, shape and padding come back unchanged.
 * Background, tint and icon depend on the enabled and checked arguments, so each is wrapped in
 * rememberUpdatedState: the returned State stays the same object across recompositions while its
 * value follows the latest arguments. equals, hashCode and toString all cover the same ten
 * constructor values.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * All ten values are private and fixed at construction, so an instance never changes after it is
 * built; callers read them only through the composable getters below.
 */
internal class DefaultToggleIconButtonAppearance(
    private val backgroundColorValue: Color,
    private val shapeValue: Shape,
    private val unCheckedTintColor: Color,
    private val checkedTintColor: Color,
    private val borderColorValue: Color,
    private val disabledBackgroundColor: Color,
    private val disabledTintColor: Color,
    private val disabledBorderColor: Color,
    private val rippleColorValue: Color,
    private val addLabelPaddingValue: Boolean,
) : ToggleIconButtonAppearance {

    @Composable
    override fun rippleColor(): Color {
        return rippleColorValue
    }

    @Composable
    override fun borderColor(): Color {
        return borderColorValue
    }

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // The branch is evaluated before the call, so rememberUpdatedState is always invoked at
        // the same call site and only the stored value changes. For example, enabled = false
        // yields disabledBackgroundColor.
        return rememberUpdatedState(
            if (enabled) backgroundColorValue else disabledBackgroundColor
        )
    }

    @Composable
    override fun tint(
        enabled: Boolean,
        checked: Boolean,
        overrideIconsTint: Boolean,
    ): State<Color> {
        // One rememberUpdatedState call covers every branch, so switching between checked,
        // unchecked and disabled updates a single remembered State instead of creating a new one.
        // Trace for enabled = true, checked = true, overrideIconsTint = false: the outer if takes
        // the enabled path, the else arm of the when applies, and checked gives Color.Unspecified.
        return rememberUpdatedState(
            if (enabled) {
                when (overrideIconsTint) {
                    // With the tint overridden, a checked button shows the checked tint and an
                    // unchecked one the unchecked tint.
                    true -> when {
                        checked -> checkedTintColor
                        else -> unCheckedTintColor
                    }

                    else -> when {
                        // Otherwise a checked button gets Color.Unspecified rather than a tint, so
                        // its icon keeps its own colours; unchecked, it gets the unchecked tint.
                        checked -> Color.Unspecified
                        else -> unCheckedTintColor
                    }
                }
            } else {
                // When disabled, neither checked nor the override has any effect on the tint.
                disabledTintColor
            }
        )
    }

    @Composable
    override fun shape(): Shape {
        return shapeValue
    }

    @Composable
    override fun addLabelPadding(): Boolean {
        return addLabelPaddingValue
    }

    @Composable
    override fun imageVector(
        toggleIconButtonResources: ToggleIconButtonResources,
        checked: Boolean,
    ): State<ImageVector> {

        // Only checked decides which vector is used; enabled has no effect here. For example,
        // checked = false returns unCheckedImageVector from the supplied resources.
        return rememberUpdatedState(
            if (checked) {
                toggleIconButtonResources.checkedImageVector
            } else {
                toggleIconButtonResources.unCheckedImageVector
            }
        )
    }

    /**
     * Compares every constructor value in declaration order and returns false at the first
     * mismatch. Two separately built instances with identical values are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultToggleIconButtonAppearance) return false
        if (backgroundColorValue != other.backgroundColorValue) return false
        if (shapeValue != other.shapeValue) return false
        if (unCheckedTintColor != other.unCheckedTintColor) return false
        if (checkedTintColor != other.checkedTintColor) return false
        if (borderColorValue != other.borderColorValue) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledTintColor != other.disabledTintColor) return false
        if (disabledBorderColor != other.disabledBorderColor) return false
        if (rippleColorValue != other.rippleColorValue) return false
        if (addLabelPaddingValue != other.addLabelPaddingValue) return false
        return true
    }

    /**
     * Folds the same ten values, in the same order as equals, with a multiplier of 31, which keeps
     * the hash consistent with equality. Overflow simply wraps in Int arithmetic. The first two
     * steps give 31 * hash(backgroundColorValue) + hash(shapeValue).
     */
    override fun hashCode(): Int {
        var result = backgroundColorValue.hashCode()
        result = 31 * result + shapeValue.hashCode()
        result = 31 * result + unCheckedTintColor.hashCode()
        result = 31 * result + checkedTintColor.hashCode()
        result = 31 * result + borderColorValue.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledTintColor.hashCode()
        result = 31 * result + disabledBorderColor.hashCode()
        result = 31 * result + rippleColorValue.hashCode()
        result = 31 * result + addLabelPaddingValue.hashCode()
        return result
    }

    /**
     * The labels drop the Value suffix from the field names, so backgroundColorValue prints as
     * backgroundColor.
     */
    override fun toString(): String {
        return "DefaultToggleIconButtonAppearance(" +
            "backgroundColor=$backgroundColorValue, " +
            "shape=$shapeValue, " +
            "unCheckedTintColor=$unCheckedTintColor, " +
            "checkedTintColor=$checkedTintColor, " +
            "borderColor=$borderColorValue, " +
            "disabledBackgroundColor=$disabledBackgroundColor, " +
            "disabledTintColor=$disabledTintColor, " +
            "disabledBorderColor=$disabledBorderColor, " +
            "rippleColor=$rippleColorValue, " +
            "addLabelPadding=$addLabelPaddingValue)"
    }
}
