/*
 * Draws the footer row shown when loading the next page failed, followed by a divider. Taps go
 * straight to the paging items rather than through an intent.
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
import app.ui.listitems.RetryItem
import ro.weldanix.base.domain.model.Order

internal class OrdersRetryItemBuilder(
    private val orders: LazyPagingItems<Order>,
) {
    @Composable
    fun renderRetryItem(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            RetryItem(onClick = ::retry)
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }

    private fun retry() {
        // Asks the paging items to re-run their failed loads. The view model is not involved, and
        // the append state then drives which footer is shown.
        orders.retry()
    }
}
