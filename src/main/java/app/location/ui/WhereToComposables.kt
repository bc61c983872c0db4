/*
 * Reusable composable lambdas for the where-to screen: a themed my-location icon, a heading row
 * with a place icon, and preview content. The preview starts from a default WhereToState and
 * replaces only its map picker state with a visible one. The overlay lambda wraps that same
 * preview in a translucent surface, so any change to the preview shows up in both.
 */
package app.location.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.map2.PinState
import app.ui.listitems.StarSurface
import ui.theme.AppColors
import ui.theme.Dimens
import ui.theme.IconSizeDefaults
import ui.theme.Typography
import ro.weldanix.R
import ro.weldanix.ui.where_to.MapLocationPickerState
import ro.weldanix.ui.where_to.WhereToState

object WhereToComposables {

    /**
     * Kept as a lambda value so callers can pass it straight into a composable slot. The tint
     * follows the theme's secondary color.
     */
    val locationIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.MyLocation,
            contentDescription = "My location icon",
            tint = MaterialTheme.colorScheme.secondary
        )
    }

    /**
     * The row's height is fixed to the medium icon size, so it does not grow with the text. Its
     * items sit at the start and are centered vertically.
     */
    val placeRowLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(IconSizeDefaults.mediumIconSize),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it
            // with the content color.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_place_icon),
                contentDescription = stringResource(id = R.string.search_place_icon),
                modifier = Modifier.size(Dimens.placeIconSize),
                tint = Color.Unspecified
            )
            // Fixed 16 dp gap between the icon and the heading, matching the row's horizontal
            // padding.
            Spacer(modifier = Modifier.width(16.dp))
            Typography.headingMediumText(
                text = stringResource(id = R.string.where_to),
                color = AppColors.titleTextColor()
            )
        }
    }

    /**
     * Sample state for previews: the picker is shown 600 above the bottom with a placeholder
     * address and the Location pin.
     */
    val previewLambda: @Composable () -> Unit = {
        WhereToContent(
            state = WhereToState().copy(
                mapLocationPickerState = MapLocationPickerState(
                    visible = true,
                    bottomPadding = 600,
                    pickupAddress = "Strada Exemplu 10",
                    pinState = PinState.Location
                )
            ),
            null,
            {},
            onIntent = {}
        )
    }

    /**
     * Shows the preview beneath a white surface at 20 percent alpha, reusing previewLambda as the
     * surface content instead of building a second state.
     */
    val overlayLambda: @Composable () -> Unit = {
        StarSurface(
            color = Color.White.copy(alpha = 0.2f),
            content = previewLambda
        )
    }
}
