/*
 * Draws one destination row in a lazy list. The instance itself is the item content, and it hands
 * its title, tint and icon to locationListItem with enabled set to false.
 */
package app.placeorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.listitems.StopType
import app.ui.listitems.locationListItem

internal class DestinationItem(
    private val title: String,
    private val tint: Long,
    private val icon: ImageVector,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The Long tint is passed through unchanged as pinColor. The caller picks both the color
        // and the icon.
        locationListItem(
            stopType = StopType.Destination,
            enabled = false,
            placeOrderItem = true,
            title = title,
            pinColor = tint,
            pin = icon,
            onClick = onClick
        )
    }
}
