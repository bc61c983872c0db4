/*
 * Renders the orders-history body for one of four load states: placeholder rows, the paged order
 * list, an empty message, or an error message with a retry button. renderState picks the branch.
 * The Content branch lays out one row per paging slot through OrdersListItemsBuilder, then adds a
 * footer that depends on the paging append state. The error screen's retry goes back through
 * onIntent as RetryClicked, while the footer's retry calls the paging items directly through
 * OrdersRetryItemBuilder.
 */
package app.ordershistory

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.listitems.EmptyState
import app.ui.listitems.LoadState as OrdersHistoryUiState
import ro.weldanix.R
import ro.weldanix.base.domain.model.Order

/**
 * Keeps no state of its own: every branch and every row builder reads the same paging items and
 * the same intent callback passed in here.
 */
internal class OrdersHistoryListContent(
    private val orders: LazyPagingItems<Order>,
    private val onIntent: (OrdersHistoryIntent) -> Unit,
) {
    @Composable
    fun renderState(state: OrdersHistoryUiState) {
        when (state) {
            // Fifteen fixed placeholder rows are drawn while the first page loads, whatever the
            // page size.
            OrdersHistoryUiState.Loading -> LazyColumn { addPlaceholders() }
            OrdersHistoryUiState.Content -> LazyColumn { addOrders() }
            OrdersHistoryUiState.Empty -> {
                EmptyState(
                    imageVector = Icons.Default.Search,
                    headingText = stringResource(R.string.orders_history_list_empty_screen_primary),
                    description = stringResource(R.string.orders_history_list_empty_screen_secondary),
                    showButton = false,
                )
            }
            // The error screen has a button, unlike the empty screen. Its click is turned into an
            // intent for the view model instead of retrying the paging items here.
            OrdersHistoryUiState.Error -> {
                EmptyState(
                    imageVector = Icons.Default.SyncProblem,
                    headingText = stringResource(R.string.orders_history_list_error_message_primary),
                    buttonText = stringResource(R.string.error_screen_try_again),
                    onClick = ::onRetry,
                )
            }
        }
    }

    private fun onRetry() {
        onIntent(RetryClicked)
    }

    private fun LazyListScope.addPlaceholders() {
        repeat(15) { item(content = OrdersHistoryComposables.itemSpacerLambda) }
    }

    private fun LazyListScope.addOrders() {
        // One slot per current item count, including slots whose data is not loaded yet. Those
        // slots render nothing.
        items(orders.itemCount) { index ->
            OrdersListItemsBuilder(orders, onIntent).renderItem(
                lazyItemScope = this,
                index = index,
            )
        }

        // The footer follows the append state only. Loading adds one blank item, a failed append
        // adds a retry row, and NotLoading adds no footer at all.
        when (orders.loadState.append) {
            is LoadState.Loading -> item(content = OrdersHistoryComposables.emptyItemLambda)
            is LoadState.Error -> item { OrdersRetryItemBuilder(orders).renderRetryItem(this) }
            else -> Unit
        }
    }
}
