/*
 * Draws a compact pill-shaped control that shows a one-line label followed by an arrow icon, and
 * passes taps to the caller's onClick. Colors come from the current MaterialTheme scheme, and the
 * outer Box sizes itself to its content, so the control is only as wide as the label and icon
 * need.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowCircleRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ro.weldanix.R
import ui.theme.AppShapes
import ui.theme.Dimens
import ui.theme.Typography

@Composable
fun PreciseLocationOffButton(onClick: () -> Unit) {
    // Read once so the background, label and icon all take their colors from the same scheme.
    val colorScheme = MaterialTheme.colorScheme

    // The whole box handles the tap, so the label is clickable as well as the icon.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(colorScheme.secondary, AppShapes.buttonShape())
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(8.dp))
            // The label uses the scheme's background color on the secondary-colored container to
            // give contrast. When the width is constrained, it is cut to one line with an
            // ellipsis.
            Typography.labelXSmallText(
                text  = stringResource(R.string.precise_location_off_label),
                color = colorScheme.background,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(Modifier.width(4.dp))
            Icon(
                imageVector = Icons.Outlined.ArrowCircleRight,
                contentDescription = stringResource(R.string.action_choose_place),
                modifier = Modifier.size(Dimens.IconSizeDefaults.defaultSize()),
                tint = colorScheme.primary
            )
        }
    }
}
