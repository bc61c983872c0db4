/*
 * Draws a tappable icon in a sized, shaped box, with an optional small text label underneath. The
 * chosen IconButtonSize picks the box size, icon size and border width through the private
 * extensions below. The appearance object supplies the shape, the colors and whether the label
 * gets a gap above it. Taps reach onClick only while enabled is true.
 */
package app.ui.buttons

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.ButtonBorderSpec
import ui.theme.Typography

/**
 * The interactionSource is remembered per call site; passing one in lets the caller watch press
 * and hover state.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    onClick: () -> Unit = ::noOp,
    label: String? = null,
    enabled: Boolean = true,
    size: IconButtonSize = IconButtonDefaults.defaultSize,
    iconSizeOverride: Dp? = null,
    appearance: IconButtonAppearance = IconButtonDefaults.primaryAppearance(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = ripple(
        bounded = false,
        radius = IconButtonDefaults.buttonSize,
        color = appearance.rippleColor(),
    ),
    contentDescription: String? = "Star Icon Button",
) {
    // Both colors follow enabled, so a disabled button repaints without any other change.
    val contentColor = appearance.tint(enabled).value
    val backgroundColor = appearance.backgroundColor(enabled).value

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip comes before background, so the fill takes the appearance shape. Clickable comes
        // last, so it acts inside the clip too. The caller's modifier comes first and applies
        // outside all of these.
        Box(
            modifier = modifier
                .size(size.buttonSize())
                .clip(appearance.shape())
                .background(backgroundColor)
                .border(
                    border = BorderStroke(
                        width = size.borderWidth(),
                        color = appearance.borderColor(),
                    ),
                    shape = appearance.shape(),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A non-null iconSizeOverride replaces the size-based value; LARGE with no override
            // gives a 24dp icon in a 54dp box.
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSizeOverride ?: size.iconSize()),
                tint = contentColor,
            )
        }
        if (label != null) {
            // The 8dp gap is added only when the appearance asks for it.
            if (appearance.addLabelPadding()) {
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
            }

            Typography.labelXSmallText(
                text = label,
                color = appearance.labelTextColor(),
            )
        }
    }
}

private fun IconButtonSize.borderWidth(): Dp {
    return when (this) {
        // SMALL draws a zero-width border, so it has no visible outline.
        IconButtonSize.SMALL -> 0.dp
        IconButtonSize.MEDIUM -> ButtonBorderSpec.mediumWidth
        IconButtonSize.LARGE -> ButtonBorderSpec.largeWidth
    }
}

private fun IconButtonSize.buttonSize(): Dp {
    return when (this) {
        // SMALL and MEDIUM share the 36dp box and differ only in icon size and border.
        IconButtonSize.SMALL -> 36.dp
        IconButtonSize.MEDIUM -> 36.dp
        IconButtonSize.LARGE -> 54.dp
    }
}

private fun IconButtonSize.iconSize(): Dp {
    return when (this) {
        IconButtonSize.SMALL -> 16.dp
        IconButtonSize.MEDIUM -> 20.dp
        IconButtonSize.LARGE -> 24.dp
    }
}

/**
 * This is the default onClick, so an enabled button with no handler still reacts to presses but
 * does nothing.
 */
private fun noOp() = Unit
