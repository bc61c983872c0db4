/*
 * Watches the active order with two children of one coroutine scope. One maps the repository's
 * status stream onto polling states. The other repeatedly fetches driver info, waiting a
 * repository-supplied number of seconds between attempts. Both publish into the state bus that is
 * read through events(). invoke suspends until both children end, so it normally runs until it is
 * cancelled.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import java.util.concurrent.CancellationException
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.event_bus.ContextualEventBus
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.error_handling.AppError

class OrderLookupUseCase constructor(
    private val orderRepository: OrderRepository,
    private val analyticsGateway: AnalyticsGateway
) {

    /**
     * With replay 1 and DROP_OLDEST, a new state replaces the buffered one, so emit never
     * suspends.
     */
    val state: ContextualEventBus<OrderLookupPollingState> = object : ContextualEventBus<OrderLookupPollingState> {
        // Seeded with null; the replay cache is cleared every time events() is requested
        private val _state = MutableSharedFlow<OrderLookupPollingState?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).apply { tryEmit(null) }

        override suspend fun emit(event: OrderLookupPollingState?) {
            _state.emit(event)
        }

        override fun tryEmit(event: OrderLookupPollingState?) {
            _state.tryEmit(event)
        }

        @Suppress("UNCHECKED_CAST")
        override fun events(): Flow<OrderLookupPollingState?> {
            // A collector therefore sees only states emitted after this call, not the last one
            // buffered.
            _state.resetReplayCache()
            return _state.asSharedFlow() as Flow<OrderLookupPollingState>
        }
    }

    suspend operator fun invoke() {
        coroutineScope {
            try {
                analyticsGateway.logDebugTag("ORDER_LOOKUP", "Starting to observe active order")
                // Catching inside the child keeps a failing status stream from cancelling the
                // polling sibling.
                launch {
                    try {
                        observeActiveOrder()
                    } catch (throwable: Throwable) {
                        reportError(throwable)
                    }
                }

                analyticsGateway.logDebugTag("ORDER_LOOKUP", "Starting to poll active order")
                pollActiveOrder(this)
            } catch (throwable: Throwable) {
                reportError(throwable)
            }
        }
    }

    private suspend fun reportError(throwable: Throwable) {
        // Cancellation is dropped, so stopping the lookup publishes no Error state.
        if (throwable !is CancellationException) {
            analyticsGateway.logDebugTag("ORDER_LOOKUP", "Error occurred: ${throwable.message}")
            state.emit(OrderLookupPollingState.Error(throwable))
        }
    }

    private suspend fun observeActiveOrder() {
        analyticsGateway.logDebugTag("ORDER_LOOKUP", "launching order status observable")
        orderRepository.observeActiveOrderStatus().collect { orderStatus ->
            analyticsGateway.logDebugTag("ORDER_LOOKUP", "handling orderStatus: $orderStatus")

            // PickingUpClient publishes nothing, InProgress maps to ClientPickedUp, and any
            // Finished variant maps to OrderCompleted.
            when (orderStatus) {
                OrderStatus.Active.OnGoing.PickingUpClient -> {}
                OrderStatus.Active.OnGoing.InProgress -> {
                    state.emit(OrderLookupPollingState.ClientPickedUp)
                }
                is OrderStatus.Active.Finished -> {
                    state.emit(OrderLookupPollingState.OrderCompleted)
                }
            }
        }
    }

    private fun pollActiveOrder(scope: CoroutineScope) {
        scope.launch {
            while (isActive) {
                try {
                    analyticsGateway.logDebugTag("ORDER_LOOKUP", "Polling active order")
                    orderRepository.fetchDriverInfoForOrder()
                } catch (throwable: Throwable) {
                    // Only a null order id is surfaced, as an Error flagged true; other failures
                    // are ignored and polling continues on the next cycle.
                    when(throwable) {
                        is AppError.NullOrderId -> {
                            state.emit(OrderLookupPollingState.Error(throwable, true))
                        }
                        else -> {}
                    }
                }
                // The interval is re-read every cycle and given in seconds, so 5 gives a 5000 ms
                // wait; the first fetch happens without waiting.
                val interval = orderRepository.getActiveOrderPollingInterval()
                delay(interval * 1000L)
            }
        }
    }

}
