/*
 * Draws a stateless toggle button: a fixed-size shaped box holding an icon, with an optional small
 * label below it. The appearance object supplies shape, colours and the image to show as state
 * derived from the checked and enabled flags, while private helpers turn the size enum into box,
 * icon and border dimensions. A tap reports the flipped value through onCheckedChange, and the
 * icon and tint only change once the caller passes that value back as checked.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.theme.ButtonBorderSpec
import ui.theme.Typography

/**
 * The default ripple is unbounded, with the default height as its radius, so the press effect can
 * spread past the clipped box.
 */
@Composable
fun ToggleIconButton(
    toggleIconButtonResources: ToggleIconButtonResources,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    size: IconButtonSize = ToggleIconButtonDefaults.defaultSize,
    colors: ToggleIconButtonAppearance = ToggleIconButtonDefaults.primaryAppearance(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication = ripple(
        bounded = false,
        radius = ToggleIconButtonDefaults.defaultHeight,
        color = colors.rippleColor()
    ),
    contentDescription: String
) {
    // The background depends only on enabled, while the tint and image also depend on checked, and
    // the tint lookup also receives the resources' override flag.
    val backgroundColorState = colors.backgroundColor(enabled = enabled)
    val iconColorState = colors.tint(enabled, checked, toggleIconButtonResources.overrideIconsTint)
    val iconState = colors.imageVector(toggleIconButtonResources, checked)

    // The column stacks the box above the label and centres both horizontally; it takes no caller
    // modifier.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier applies to the toggle box, not to the surrounding column
        Box(
            modifier
                .size(iconButtonSizeOf(size))
                .clip(colors.shape())
                .background(backgroundColorOf(backgroundColorState))
                .border(BorderStroke(borderWidthOf(size), colors.borderColor()), colors.shape())
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    role = Role.Checkbox,
                    onValueChange = onCheckedChange
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon size follows the button size: LARGE gives a 24 dp icon in a 48 dp box,
            // SMALL a 16 dp icon in a 36 dp box.
            Icon(
                iconVectorOf(iconState),
                contentDescription = contentDescription,
                Modifier.Companion.size(iconSizeOf(size)),
                iconColorOf(iconColorState)
            )
        }
        text?.let {
            // With no text nothing is drawn below the box, and the 8 dp gap appears only when the
            // appearance asks for it.
            if (colors.addLabelPadding()) {
                Spacer(Modifier.Companion.height(8.dp))
            }
            Typography.labelXSmallText(it)
        }
    }
}


/**
 * These helpers read the State values during composition, so a change in the appearance's state
 * recomposes the button.
 */
private fun iconVectorOf(state: State<ImageVector>) = state.value

private fun iconColorOf(state: State<Color>) = state.value

private fun backgroundColorOf(state: State<Color>) = state.value

/**
 * SMALL gets a zero-width border, so only MEDIUM and LARGE show the appearance's border colour.
 */
private fun borderWidthOf(size: IconButtonSize) = when (size) {
    IconButtonSize.SMALL -> 0.dp
    IconButtonSize.MEDIUM -> ButtonBorderSpec.mediumWidth
    IconButtonSize.LARGE -> ButtonBorderSpec.largeWidth
}

/**
 * SMALL and MEDIUM share the 36 dp box and differ only in icon size and border.
 */
private fun iconButtonSizeOf(iconSize: IconButtonSize) = when (iconSize) {
    IconButtonSize.SMALL -> 36.dp
    IconButtonSize.MEDIUM -> 36.dp
    IconButtonSize.LARGE -> 48.dp
}

private fun iconSizeOf(iconSize: IconButtonSize) = when (iconSize) {
    IconButtonSize.SMALL -> 16.dp
    IconButtonSize.MEDIUM -> 20.dp
    IconButtonSize.LARGE -> 24.dp
}
