/*
 * Holds the orders history screen's state: a paged list of orders that starts empty.
 */
package ro.weldanix.ui.orders_history

import androidx.compose.runtime.Stable
import androidx.paging.PagingData
import app.ui.listitems.UiState
import ro.weldanix.base.domain.model.Order

@Stable
data class OrdersHistoryState(
    val orders: PagingData<Order> = PagingData.empty()
) : UiState
