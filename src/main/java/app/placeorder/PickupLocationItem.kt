/*
 * Draws the pickup row with the ModeEdit icon, isDestination set to false, and the given title and
 * click action.
 */
package app.placeorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ModeEdit
import androidx.compose.runtime.Composable
import app.ui.listitems.StopType
import app.ui.listitems.locationListItem

internal class PickupLocationItem(
    private val title: String,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // enabled is not passed here, so locationListItem's default applies. Both destination
        // items set enabled explicitly.
        locationListItem(
            stopType = StopType.Pickup,
            isDestination = false,
            placeOrderItem = true,
            title = title,
            pin = Icons.Default.ModeEdit,
            onClick = onClick
        )
    }
}
