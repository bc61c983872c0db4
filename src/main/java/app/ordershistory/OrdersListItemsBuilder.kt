/*
 * Draws one order row with a divider beneath it and maps the row's two clicks to intents.
 * renderItem looks up the slot in the paging items. A slot whose data is not loaded yet draws
 * nothing, so neither a row nor a divider appears for it.
 */
package app.ordershistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ui.listitems.Divider
import app.ui.listitems.OrderListItem
import ro.weldanix.base.domain.model.Order

internal class OrdersListItemsBuilder(
    private val orders: LazyPagingItems<Order>,
    private val onIntent: (OrdersHistoryIntent) -> Unit,
) {
    @Composable
    fun renderItem(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Indexing the paging items also records the access, which can make paging load further
        // pages as the list scrolls.
        val item = orders[index] ?: return

        // Runs inside the item scope so that animateItem, which exists only on LazyItemScope, can
        // animate the row's placement.
        with(lazyItemScope) {
            // The delete click sends only the order id, while the view click sends the whole order.
            OrderListItem(
                modifier = Modifier.animateItem(),
                order = item,
                onClick = { openOrderById(item) },
                onViewClick = { openOrderItem(item) },
            )
            // Inset 16 dp on each side and drawn after every shown row, including the last one.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }

    private fun openOrderById(order: Order) {
        onIntent(DeleteOrderIntent(order.orderId))
    }

    private fun openOrderItem(order: Order) {
        onIntent(OrderSelectedAction(order))
    }
}
