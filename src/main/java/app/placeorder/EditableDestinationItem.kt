/*
 * Draws a destination row that always shows the Edit icon and has enabled set to true. The caller
 * supplies only the title and the click action.
 */
package app.placeorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import app.ui.listitems.StopType
import app.ui.listitems.locationListItem

internal class EditableDestinationItem(
    private val title: String,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Unlike DestinationItem, this sets isDestination to true and passes no pinColor, so
        // locationListItem's default for that parameter applies.
        locationListItem(
            stopType = StopType.Destination,
            isDestination = true,
            enabled = true,
            placeOrderItem = true,
            title = title,
            pin = Icons.Default.Edit,
            onClick = onClick
        )
    }
}
