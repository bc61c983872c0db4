/*
 * Connects the view model to the orders-history UI. The screen collects state in a lifecycle-aware
 * way, collects one-shot effects into navigation while it stays in composition, and hands state
 * and handleIntent to the content. The content wraps state.orders in a flow, turns it into lazy
 * paging items, and derives one of four UI states from the refresh load state and the item count.
 * It then crossfades the list content between those states inside a scaffold whose toolbar sends
 * BackClicked.
 */
package app.ordershistory

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.LoadState as OrdersHistoryUiState
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.Toolbar
import ro.weldanix.ui.orders_history.OrdersHistoryState
import kotlinx.coroutines.flow.flowOf

@Composable
fun OrdersHistoryScreen(
    viewModel: OrdersHistoryViewModel,
    navController: NavController,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once per entry into composition and keeps the
    // navController captured at that time.
    LaunchedEffect(Unit) {
        viewModel.effects.collect(OrdersHistoryNavigationCollector(navController))
    }

    OrdersHistoryContent(
        state = state,
        onIntent = viewModel::handleIntent,
    )
}

@Composable
internal fun OrdersHistoryContent(
    state: OrdersHistoryState,
    onIntent: (OrdersHistoryIntent) -> Unit,
) {
    // Keyed on state.orders. The same paging data keeps the same flow, and a new value makes a new
    // flow that the lazy items switch to.
    val orders = remember(state.orders) { flowOf(state.orders) }.collectAsLazyPagingItems()

    // A refresh error wins even when cached items exist. NotLoading with 0 items gives Empty, and
    // with 3 items gives Content.
    val uiState by rememberUpdatedState(
        when (orders.loadState.refresh) {
            is LoadState.Error -> OrdersHistoryUiState.Error
            LoadState.Loading -> OrdersHistoryUiState.Loading
            is LoadState.NotLoading -> if (orders.itemCount == 0) OrdersHistoryUiState.Empty else OrdersHistoryUiState.Content
        }
    )

    // Every lifecycle event is forwarded unfiltered. Deciding which events matter is left to the
    // intent handler.
    OnLifecycleEvent { _, event -> onIntent(OnLifecycleEvent(event)) }

    Scaffold(
        modifier = Modifier
            .testTag("OrdersHistory.ScreenContainer"),
        topBar = {
            Toolbar(
                centerContent = OrdersHistoryComposables.titleLambda,
                appearance = ToolbarDefaults.primaryAppearance(),
                onLeadingContentClick = { onIntent(BackClicked) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // When uiState changes, the outgoing and incoming states are both drawn during the
                // fade. Each gets its own list content bound to the same paging items.
                Crossfade(targetState = uiState, label = "") { targetUiState ->
                    OrdersHistoryListContent(
                        orders = orders,
                        onIntent = onIntent
                    ).renderState(targetUiState)
                }
            }
        }
    }
}
