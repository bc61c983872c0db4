/*
 * Shows one order in a history list. The left side holds the date, the pickup line and, when there
 * is one, the destination line; the right side holds two text buttons. Address lines are built by
 * the private Address.line helper. The row itself has no click, so all interaction goes through
 * the two buttons.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.buttons.TextButton
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.Order
import ui.theme.AppColors
import ui.theme.Typography

// The orders-history row that the screen imports from the kit and that is not in the tree, with
// the parameters its caller passes: the order's date, pickup and destination; a click on its
// "Delete" and on its "View" button.
@Composable
fun OrderListItem(
    order: Order,
    onClick: () -> Unit,
    onViewClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the width the two buttons leave, and each address is cut to one
        // ellipsized line.
        Column(modifier = Modifier.weight(1f)) {
            Typography.paragraphSmallText(order.orderDate, color = AppColors.secondaryText())
            Typography.labelMediumText(order.pickupAddress.line(), color = AppColors.textColor(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An order with a null destinationAddress shows only the date and the pickup line.
            order.destinationAddress?.let { destination ->
                Typography.labelMediumText(destination.line(), color = AppColors.textColor(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // The button labelled with order_list_item_delete calls onClick, and the button labelled
        // with order_list_item_view calls onViewClick.
        TextButton(text = stringResource(R.string.order_list_item_delete), onClick = onClick, modifier = Modifier.padding(end = 16.dp))
        TextButton(text = stringResource(R.string.order_list_item_view), onClick = onViewClick)
    }
}

/**
 * Blank parts are dropped before joining with single spaces. For example, street "Oak St", number
 * "" and city "Springfield" give "Oak St Springfield"; all blank gives an empty line.
 */
private fun Address.line(): String = listOf(streetName, streetNumber, city).filter { it.isNotBlank() }.joinToString(" ")
