package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.AppShapes
import ui.theme.IconSizeDefaults
import ui.theme.Typography

/**
 * The main button composable.
 *
 * Accepts a callback for click handling and exposes the parameters required to
 * configure appearance and behavior.
 *
 * @param text Primary label displayed inside the button.
 * @param onClick Callback invoked when the user taps the button.
 * @param modifier Optional [Modifier] for positioning or sizing the button.
 * @param enabled Controls whether the button responds to user interactions.
 * @param loading Disables interaction when true; in the large size it also replaces the label with a loading indicator.
 * @param size Visual size variant that determines height, typography and padding.
 * @param appearance Provides colors for the enabled and disabled states.
 * @param interactionSource Source of the button's interaction events.
 * @param indication Visual indicator displayed on press, defaults to ripple.
 * @param leadingIcon Optional content shown before the label.
 */
@Composable
fun MainButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    size: ButtonSize = ButtonDefaults.defaultSize,
    appearance: ButtonAppearance = ButtonDefaults.primaryAppearance(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = ripple(),
    leadingIcon: (@Composable () -> Unit)? = null
) {
    val contentColor by appearance.contentColor(enabled)
    val containerColor by appearance.backgroundColor(enabled)
    // Adding 0.dp keeps the inherited absolute tonal elevation unchanged, so the shadow and any
    // nested surfaces use the same value the caller already has.
    val elevation = LocalAbsoluteTonalElevation.current + 0.dp
    val shape = AppShapes.buttonShape

    // Both locals are provided around the whole button, so the label, the leading icon and the
    // style modifier all read the same content color and elevation.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteTonalElevation provides elevation,
    ) {
        //Button Style Modifier
        val buttonModifier = modifier
            .minimumInteractiveComponentSize()
            .buttonStyle(
                shape = shape,
                color = appearance.backgroundColor(enabled).value,
                border = ButtonDefaults.borderStroke(containerColor),
                elevation = elevation
            )
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled && !loading,
                onClick = onClick
            )

        //Button Content
        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            CompositionLocalProvider(
                LocalContentColor provides contentColor
            ) {
                // The Box uses propagateMinConstraints, so this row receives the box's minimum
                // size, including the enlarged touch target, and Arrangement.Center centres the
                // content within it.
                Row(
                    modifier = Modifier
                        .height(buttonHeight(size))
                        .padding(ButtonDefaults.padding(size)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 8.dp gap is added only when an icon exists, so a label without an icon
                    // stays centred with no offset.
                    if (leadingIcon != null) {
                        leadingIcon()
                        Spacer(Modifier.width(8.dp))
                    }
                    // In the SMALL size, loading only blocks clicks through the clickable
                    // modifier; the label stays visible and no indicator is shown.
                    when (size) {
                        // Color.Unspecified makes the text fall back to LocalContentColor, which
                        // is the enabled or disabled content color from the appearance.
                        ButtonSize.SMALL -> Typography.labelSmallText(
                            text = text,
                            color = Color.Unspecified
                        )

                        ButtonSize.LARGE -> {
                            if (loading) {
                                // The indicator is always tinted with the theme's onPrimary rather
                                // than the appearance's content color, so with a non-primary
                                // appearance it may not match the label.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(IconSizeDefaults.defaultSize()),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    strokeCap = StrokeCap.Round
                                )
                            } else {
                                Typography.labelLargeText(
                                    text = text,
                                    color = Color.Unspecified
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * These are the visual heights of the content row. The touch target can still be larger because
 * minimumInteractiveComponentSize is applied to the outer box.
 */
private fun buttonHeight(size: ButtonSize) = when (size) {
    ButtonSize.SMALL -> 36.dp
    ButtonSize.LARGE -> 54.dp
}

/**
 * The order matters. The shadow comes first with clip = false so the later clip(shape) does not
 * cut it off. The final clip means anything added after this modifier, such as the clickable
 * ripple, is bounded by the shape.
 */
private fun Modifier.buttonStyle(
    shape: Shape,
    color: Color,
    border: BorderStroke?,
    elevation: Dp,
) = this
    .shadow(
        elevation = elevation,
        shape = shape,
        clip = false
    )
    .then(if (border != null) Modifier.border(border, shape) else Modifier)
    .background(color = color, shape = shape)
    .clip(shape)
