/*
 * Draws one clickable row for a stop of an order: a 24 dp marker picked by whether the stop counts
 * as a destination, a title that takes the free width, and a 20 dp trailing icon. isDestination
 * defaults from stopType, but a caller can override it, so the marker may differ from the stop
 * type. The enabled flag controls both the click and the title colour.
 */
package app.ui.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.TripOrigin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.AppColors
import ui.theme.labelMediumText

/**
 * A stop of the order in a list: the stop's marker, its title and, at the end, the [pin] icon
 * (an edit pencil, for instance). [pinColor] is an ARGB color; a disabled row takes no clicks.
 */
@Composable
fun locationListItem(
    stopType: StopType,
    title: String,
    pin: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDestination: Boolean = stopType == StopType.Destination,
    enabled: Boolean = true,
    placeOrderItem: Boolean = false,
    pinColor: Long? = null,
) {
    // The click is attached before the padding, so the whole padded row is the touch target.
    // placeOrderItem only trims the vertical padding from 16 dp to 12 dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = if (placeOrderItem) 12.dp else 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Place marks a destination and TripOrigin marks every other stop. Both are tinted with
        // the theme's primary colour.
        Icon(
            imageVector = if (isDestination) Icons.Outlined.Place else Icons.Outlined.TripOrigin,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f lets the title shrink to whatever width the icons leave, cut to one ellipsized
        // line, so a long title never pushes the pin off the row. A disabled row shows it in the
        // placeholder colour.
        title.labelMediumText(
            modifier = Modifier.weight(1f),
            color = if (enabled) AppColors.textColor() else AppColors.placeholderTextColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // pinColor holds packed ARGB bits for Color(Long); for example, 0xFFFF0000 is opaque red.
        // When it is null, the theme's secondary colour is used.
        Icon(
            imageVector = pin,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = pinColor?.let { Color(it) } ?: MaterialTheme.colorScheme.secondary,
        )
    }
}
