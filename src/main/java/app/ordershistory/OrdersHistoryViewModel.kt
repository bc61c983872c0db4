/*
 * Drives the orders-history screen by turning intents into state updates or one-off effects.
 * Construction, and each retry, collects paged orders from OrderRepository into state. A
 * successful delete filters that order out of the current paging data. Selecting an order stores
 * it in PendingResultStore, then emits an effect through a small shared flow.
 */
package app.ordershistory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.navigation.PendingResultStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.ui.orders_history.OrdersHistoryState

class OrdersHistoryViewModel(
    private val orderRepository: OrderRepository,
    private val navigationDataHandler: PendingResultStore
) : BaseViewModel<OrdersHistoryState>(
    initialState = OrdersHistoryState()
) {
    val state: StateFlow<OrdersHistoryState> = stateFlow
    /**
     * One extra buffer slot lets tryEmit succeed without suspending while one effect waits for a
     * collector. There is no replay, so an effect emitted while nothing collects is lost.
     */
    private val effectFlow = MutableSharedFlow<OrdersHistoryEffect>(extraBufferCapacity = 1)
    val effects = effectFlow.asSharedFlow()

    // Falls back to an empty state when the stored value is not an OrdersHistoryState
    private val currentState: OrdersHistoryState
        get() = stateFlow.value as? OrdersHistoryState ?: OrdersHistoryState()

    /**
     * Single entry point from the UI. RetryClicked and BackClicked are matched by equality rather
     * than by type.
     */
    fun handleIntent(intent: OrdersHistoryIntent) {
        when (intent) {
            is OrderSelectedAction -> openOrderDetails(intent.order)
            is DeleteOrderIntent -> deleteOrder(intent.orderId)
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            RetryClicked -> retry()
            BackClicked -> emitEffect(NavigateBackEffect)
        }
    }

    init {
        loadOrders()
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    private fun loadOrders() {
        // Each call launches a new collector. cachedIn shares the paging data within
        // viewModelScope, and distinctUntilChanged skips an emission equal to the previous one.
        launchCoroutine {
            val pagingData = orderRepository.fetchOrdersHistory()
                .distinctUntilChanged()
                .cachedIn(viewModelScope)
            pagingData.collect { paging ->
                setState(currentState.copy(orders = paging))
            }
        }
    }

    private fun retry() {
        loadOrders()
    }

    private fun deleteOrder(orderId: Int) {
        launchCoroutine {
            // runCatching swallows a failed delete and leaves state unchanged. On success every
            // loaded item with a matching orderId is filtered out, so deleting 7 hides all items
            // whose orderId is 7.
            runCatching { orderRepository.deleteOrderFromHistory(orderId) }
                .onSuccess {
                    val updated = currentState.orders.filter { it.orderId != orderId }
                    setState(currentState.copy(orders = updated))
                }
        }
    }

    private fun openOrderDetails(order: Order) {
        // The order is stored under this fixed key before the effect goes out, so it is already in
        // place when the effect is handled.
        navigationDataHandler.store(
            "ORDERS_HISTORY_DETAILS_SCREEN_NAVIGATION_ARG_KEY",
            order
        )
        emitEffect(OpenOrderDetailsEffect(order))
    }

    private fun emitEffect(effect: OrdersHistoryEffect) {
        effectFlow.tryEmit(effect)
    }
}
