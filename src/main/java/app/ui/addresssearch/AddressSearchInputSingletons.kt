/*
 * Provides fixed composable lambdas for the address search field: one picks the trailing icon for
 * a FieldState, and the others build AddressSearchInputField instances with empty callbacks. Three
 * surface lambdas each pass one of those field lambdas as content to an 80 dp, full-width
 * StarSurface in the theme's background color. Because every lambda is a val on an object, each
 * one is created once and the same instance is reused wherever it is passed. The field lambdas
 * differ only in that pickupFieldLambda sets slot to AddressSlot.PICKUP.
 */
package app.ui.addresssearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.listitems.StarSurface
import itinerary.AddressSlot
import ui.theme.Dimens

/**
 * Composable lambdas shared by [AddressSearchInputField]: the trailing icon for each
 * [FieldState] and search fields with no-op callbacks shown on a background surface.
 */
object AddressSearchInputSingletons {

    // Trailing icon for the given field state, centered in an icon-sized box.
    val fieldStateIconLambda: @Composable (FieldState) -> Unit = { state ->
        when (state) {
            // Both enabled states share one branch, so pickup and regular fields look the same
            // while enabled. The two disabled states each get their own icon.
            FieldState.PickupFieldEnabled, FieldState.FieldEnabled -> {
                // Every branch wraps its icon in a Box of Dimens.iconSize with centered content.
                // This keeps the trailing slot the same size in every state, even though the
                // disabled icons are drawn smaller at 18 dp.
                Box(
                    modifier = Modifier.size(Dimens.iconSize),
                    contentAlignment = Alignment.Center,
                ) {
                    // Material3 Icon tints the painter with the current content color by default,
                    // so this icon follows the field's text color. The 2 dp start padding sits
                    // inside the iconSize modifier, which shifts the glyph slightly right within
                    // its box.
                    Icon(
                        painter = painterResource(2131165683),
                        contentDescription = stringResource(2131820740),
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(Dimens.iconSize),
                    )
                }
            }
            // A disabled pickup field gets a distinct resource image instead of the plain outline
            // circle used for other disabled fields.
            FieldState.PickupFieldDisabled -> {
                Box(
                    modifier = Modifier.size(Dimens.iconSize),
                    contentAlignment = Alignment.Center,
                ) {
                    // Image is used here rather than Icon, so the painter is drawn in its own
                    // colors with no content-color tint applied.
                    Image(
                        painter = painterResource(2131165675),
                        contentDescription = stringResource(2131820723),
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
            // Other disabled fields fall back to the stock Material outline circle rather than an
            // app resource.
            FieldState.FieldDisabled -> {
                Box(
                    modifier = Modifier.size(Dimens.iconSize),
                    contentAlignment = Alignment.Center,
                ) {
                    // This Icon takes an ImageVector instead of a painter and is tinted with the
                    // content color, like the enabled icon.
                    Icon(
                        Icons.Default.RadioButtonUnchecked,
                        "",
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
    }
    // Search field with no-op callbacks and default flags.
    val searchFieldLambdaA: @Composable () -> Unit = {
        AddressSearchInputField(
            modifier = Modifier.padding(horizontal = 16.dp),
            onValueChange = {},
            onClear = {},
            onSearch = {},
            placeholderRes = 2131821902,
        )
    }

    // [searchFieldLambdaA] on a full-width background surface.
    val headerBackgroundLambda: @Composable () -> Unit = {
        StarSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            color = MaterialTheme.colorScheme.background,
            content = searchFieldLambdaA,
        )
    }
    // Search field with no-op callbacks and both flags explicitly off.
    val searchFieldLambdaB: @Composable () -> Unit = {
        AddressSearchInputField(
            modifier = Modifier.padding(horizontal = 16.dp),
            onValueChange = {},
            onClear = {},
            onSearch = {},
            placeholderRes = 2131821902,
        )
    }

    // [searchFieldLambdaB] on a full-width background surface.
    val altHeaderBackgroundLambda: @Composable () -> Unit = {
        StarSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            color = MaterialTheme.colorScheme.background,
            content = searchFieldLambdaB,
        )
    }
    // Pickup search field with no-op callbacks.
    val pickupFieldLambda: @Composable () -> Unit = {
        AddressSearchInputField(
            modifier = Modifier.padding(horizontal = 16.dp),
            slot = AddressSlot.PICKUP,
            onValueChange = {},
            onClear = {},
            onSearch = {},
            placeholderRes = 2131821902,
        )
    }

    // [pickupFieldLambda] on a full-width background surface.
    val footerBackgroundLambda: @Composable () -> Unit = {
        StarSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            color = MaterialTheme.colorScheme.background,
            content = pickupFieldLambda,
        )
    }

}
