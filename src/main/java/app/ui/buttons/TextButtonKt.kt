/*
 * Renders a plain text label as a clickable button with no visual press feedback. The size picks
 * the text style, and the appearance picks the text color.
 */
package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import ui.theme.Typography

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ColorStateFactory.defaultSize(),
    appearance: TextButtonAppearance = ColorStateFactory.defaultAppearance(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val color = appearance.contentColor()
    // Setting indication to null removes the press ripple. Passing the caller's interactionSource
    // still lets the caller observe press and hover states.
    val clickableModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
        enabled = true,
        role = Role.Button
    )
    // LARGE maps to the medium label style and SMALL to the small one. The caller's modifier is
    // placed before the click handler, so any padding it adds falls outside the clickable region.
    when (size) {
        ButtonSize.LARGE -> Typography.labelMediumText(
            text = text,
            modifier = Modifier
                .then(modifier)
                .then(clickableModifier),
            color = color
        )
        ButtonSize.SMALL -> Typography.labelSmallText(
            text = text,
            modifier = Modifier
                .then(modifier)
                .then(clickableModifier),
            color = color
        )
    }
}
