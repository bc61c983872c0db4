/*
 * Drives one order through its local lifecycle and keeps the current OrderLifecycleState in a
 * StateFlow that callers can read or observe. Public actions such as place, accept, cancel and
 * clear call the order repository first and change the state only after that call returns. Polling
 * is handed to OrderPollingCoordinator together with a handler callback, and the coordinator's
 * events then drive further state changes, repository clears and analytics. syncRemoteState turns
 * the synchronizer's result into a starting state and a navigation result. Remote cancel failures
 * are sorted into "order no longer exists" and recoverable, and each caller decides whether local
 * data is wiped.
 */
package ro.weldanix.base.order_lifecycle.handler

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.slo_events.OrderEndReason
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManager
import ro.weldanix.base.order_lifecycle.coordinator.OrderPollingCoordinator
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler.CancelResult
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler.SyncResult
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.base.order_lifecycle.sync.OrderStateSynchronizer
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.PlaceOrderData
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.error_handling.AppError

/**
 * Implementation of [OrderLifecycleHandler].
 *
 * This is the main coordinator for order lifecycle. It:
 * - Manages state transitions
 * - Coordinates between polling, sync, and analytics components
 * - Is the single source of truth for order state
 * - Handles all error cases and recovery
 *
 * Dependencies:
 * - [OrderPollingCoordinator]: Handles all polling logic
 * - [OrderStateSynchronizer]: Handles remote state synchronization
 * - [OrderAnalyticsManager]: Handles all analytics logging
 * - [OrderRepository]: Data persistence
 * - [UserRepository]: User ID access
 *
 * ## State Machine
 *
 * ```
 * NoOrder ──────► Placed.Searching ──────► Placed.DriverAnnounced
 *    ▲                   │                        │
 *    │                   ▼                        ▼
 *    │              Finished.              ActiveOrder.PickingUpClient
 *    │           SyraRelExpired              │
 *    │                                            ▼
 *    │                                    ActiveOrder.InProgress
 *    │                                            │
 *    │                                            ▼
 *    └──────────────────────────── Finished.Completed / Cancelled / AcceptDriverExpired
 * ```
 */
internal class OrderLifecycleHandlerImpl(
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val pollingCoordinator: OrderPollingCoordinator,
    private val stateSynchronizer: OrderStateSynchronizer,
    private val analyticsManager: OrderAnalyticsManager,
    private val analyticsGateway: AnalyticsGateway,
) : OrderLifecycleHandler {

    /* ═══════════════════════════════════════════════════════════════════════════
       LOGGING
    ═══════════════════════════════════════════════════════════════════════════ */

    private fun log(message: String) {
        // Every logging helper writes to the same ORDER_STATE_MACHINE debug tag, prefixed with
        // PREFIX; they differ only in the marker placed before the message.
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ $message")
    }

    private fun logAction(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ▶ $message")
    }

    private fun logSuccess(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ✓ $message")
    }

    private fun logError(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ✗ $message")
    }

    private fun logEvent(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ⚡ $message")
    }

    /**
     * The from label is supplied by the caller and is not read from _state, so the logged previous
     * state is whatever text the call site passes.
     */
    private fun logState(from: String, to: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ══► STATE: $from → $to")
    }

    private fun toLogString(state: OrderLifecycleState): String {
        // Used as an expression, this when must cover every state subtype, so adding a new state
        // requires a branch here.
        return when (state) {
            OrderLifecycleState.NoOrder -> "NoOrder"
            OrderLifecycleState.Placed.Searching -> "Placed.Searching"
            OrderLifecycleState.Placed.DriverAnnounced -> "Placed.DriverAnnounced"
            OrderLifecycleState.ActiveOrder.PickingUpClient -> "ActiveOrder.PickingUpClient"
            OrderLifecycleState.ActiveOrder.InProgress -> "ActiveOrder.InProgress"
            OrderLifecycleState.Finished.Completed -> "Finished.Completed"
            OrderLifecycleState.Finished.Cancelled -> "Finished.Cancelled"
            OrderLifecycleState.Finished.SyraRelExpired -> "Finished.SyraRelExpired"
            OrderLifecycleState.Finished.AcceptDriverExpired -> "Finished.AcceptDriverExpired"
            is OrderLifecycleState.Error -> "Error(${state.error::class.simpleName})"
        }
    }

    /* ═══════════════════════════════════════════════════════════════════════════
       STATE
    ═══════════════════════════════════════════════════════════════════════════ */

    private val _state = MutableStateFlow<OrderLifecycleState?>(null)

    /**
     * Null means no state has been set yet; it is the initial value before any action or sync, and
     * startSyraRel treats it like NoOrder.
     */
    override val currentState: OrderLifecycleState?
        get() = _state.value

    /**
     * Read-only view of the state; as with any StateFlow, collectors get the latest value at once,
     * and setting a value equal to the current one does not notify them.
     */
    override fun observeState(): Flow<OrderLifecycleState?> = _state.asStateFlow()

    /** Sets new state with logging */
    private fun setState(from: String = "*", to: OrderLifecycleState) {
        // The flow is updated before the transition is logged; when the caller gives no label,
        // from defaults to "*".
        _state.value = to
        logState(from, toLogString(to))
    }

    /* ═══════════════════════════════════════════════════════════════════════════
       ORDER ACTIONS
    ═══════════════════════════════════════════════════════════════════════════ */

    @Throws(IOException::class)
    override suspend fun placeOrder(data: PlaceOrderData) {
        // Only the pickup street name is logged, not the whole order data.
        logAction("placeOrder(pickup=${data.pickupAddress.streetName})")

        // Start polling session before placing the order
        pollingCoordinator.startSession()

        // Any Throwable from the repository, the context lookup or analytics is logged and
        // rethrown unchanged, so the state advances to Placed.Searching only when every step
        // succeeds.
        try {
            orderRepository.placeOrder(data)

            // Read after the repository call, so it can include the order id that the call stored.
            val context = getOrderContext()
            // The builder is cleared only on success; if placement fails, the data it holds is not
            // cleared by this method.
            placeOrderDataModelBuilder.clearData()
            analyticsManager.logOrderPlaced(context.userId, context.orderId)

            logSuccess("placeOrder ─ orderId=${context.orderId}, userId=${context.userId}")
            // The from label is fixed text; no check is made that the previous state really was
            // NoOrder.
            setState("NoOrder", OrderLifecycleState.Placed.Searching)
        } catch (e: Throwable) {
            logError("placeOrder ─ ${e::class.simpleName}: ${e.message}")
            throw e
        }
    }

    @Throws(IOException::class)
    override suspend fun resendOrder(data: PlaceOrderData) {
        logAction("resendOrder")
        // Just placeOrder with an extra log line, so it starts a polling session again and follows
        // the same state step.
        placeOrder(data)
    }

    @Throws(IOException::class)
    override suspend fun acceptDriver(driverId: Int) {
        logAction("acceptDriver(driverId=$driverId)")

        try {
            // The remote accept runs first; driver lookup polling is stopped and the state moved
            // only after it succeeds, and the current state is not checked beforehand.
            orderRepository.acceptDriver(driverId)

            stopSyraRel()

            val context = getOrderContext()
            analyticsManager.logDriverAccepted(context.userId, context.orderId, driverId)

            logSuccess("acceptDriver ─ orderId=${context.orderId}")
            // Order lookup polling is not started here; startOrderLookup must be called to receive
            // pickup and completion events.
            setState("Placed.DriverAnnounced", OrderLifecycleState.ActiveOrder.PickingUpClient)
        } catch (e: Throwable) {
            logError("acceptDriver ─ ${e::class.simpleName}: ${e.message}")
            throw e
        }
    }

    override suspend fun cancelOrder(): CancelResult {
        logAction("cancelOrder (user initiated)")

        // performRemoteCancel turns every failure into a CancelResult, so the remote step itself
        // never throws out of cancelOrder.
        val result = performRemoteCancel()

        when (result) {
            is CancelResult.Success,
            is CancelResult.OrderNotExists -> {
                // Both outcomes mean there is no live order left on the server, so local data is
                // wiped, the state becomes Cancelled and the session ends.
                performLocalCleanup()
            }

            is CancelResult.RecoverableError -> {
                // NOT cleaning up - user can retry
                log("  ↳ keeping local order for retry")
            }
        }

        // The result is returned so the caller can offer a retry on RecoverableError, when local
        // data was kept.
        return result
    }

    override suspend fun clear(strategy: ClearOrderStrategy) {
        logAction("clear($strategy)")
        // Only local data is cleared; no remote cancel is sent. The order is repository clear,
        // then NoOrder, then session end.
        orderRepository.clearOrder(strategy)
        setState(to = OrderLifecycleState.NoOrder)
        pollingCoordinator.endSession()
    }

    /* ═══════════════════════════════════════════════════════════════════════════
       POLLING - Delegated to OrderPollingCoordinator
    ═══════════════════════════════════════════════════════════════════════════ */

    override suspend fun startSyraRel() {
        // Allowed from any Placed state, from NoOrder, or from null. For example, a call while in
        // Finished.Completed or ActiveOrder.InProgress returns without polling.
        val currentState = currentState
        logAction("startSyraRel (state=$currentState)")

        val isValidState = currentState is OrderLifecycleState.Placed ||
                currentState == OrderLifecycleState.NoOrder ||
                currentState == null

        if (!isValidState) {
            log("  ↳ skipped (invalid state)")
            return
        }

        // From NoOrder or null, a stored orderId is required, and the state is first forced to
        // Placed.Searching so the event handler's Placed checks pass.
        if (currentState !is OrderLifecycleState.Placed) {
            val context = getOrderContext()
            if (context.orderId == null) {
                log("  ↳ skipped (no orderId)")
                return
            }
            setState("NoOrder", OrderLifecycleState.Placed.Searching)
        }

        log("  ↳ starting polling via coordinator...")

        // Each event the coordinator emits is handled by handleSyraRelEvent through this suspend
        // function reference.
        pollingCoordinator.startSyraRel(
            onEvent = ::handleSyraRelEvent
        )
    }

    private suspend fun handleSyraRelEvent(event: OrderPollingCoordinator.SyraRelEvent) {
        when (event) {
            // DriverFound - announce driver while the order is placed
            is OrderPollingCoordinator.SyraRelEvent.DriverFound -> {
                // The state changes only while Placed. A repeated DriverFound in DriverAnnounced
                // logs the analytics event again, although the flow does not re-emit the equal
                // value.
                logEvent("DriverFound (driverId=${event.driverId})")

                val currentState = currentState
                if (currentState is OrderLifecycleState.Placed) {
                    val context = getOrderContext()
                    setState(
                        "Placed.Searching",
                        OrderLifecycleState.Placed.DriverAnnounced
                    )
                    analyticsManager.logDriverAnnounced(context.userId, context.orderId, event.driverId)
                }
            }

            // MaxTimeElapsed - order exists but no drivers found
            is OrderPollingCoordinator.SyraRelEvent.MaxTimeElapsed -> {
                logEvent("MaxTimeElapsed ─ no drivers found")

                // Read once before the cancel and the timer clear, and reused for the log and
                // analytics below.
                val context = getOrderContext()

                // Cancel on server
                performRemoteCancel()

                // Set local state
                setState("Placed.Searching", OrderLifecycleState.Finished.SyraRelExpired)

                // Invalidate the order's timers
                val orderId = context.orderId
                log("  clearing timers ─ orderId=$orderId")
                // The result of performRemoteCancel above is not inspected, so SyraRelExpired is
                // set whether or not the server cancel succeeded. Only the timers are invalidated
                // here, polling is stopped with stopSyraRel, and the session is not ended.
                orderRepository.clearOrder(ClearOrderStrategy.INVALIDATE_TIMERS)
                log(
                    "  logging logOrderEndFromSyraRel ─ userId=${context.userId}; " +
                            "orderId=${context.orderId}"
                )

                // Analytics
                analyticsManager.logOrderEndFromSyraRel(
                    userId = context.userId,
                    orderId = context.orderId,
                    driverId = null,
                    reason = OrderEndReason.ORDER_MAX_LIFETIME_ENDED
                )

                // Stop polling
                stopSyraRel()
            }

            // AcceptTimeElapsed - order exists with assigned driver
            is OrderPollingCoordinator.SyraRelEvent.AcceptTimeElapsed -> {
                // Both values are read before any decision. If an accept is in progress, the event
                // is dropped so the pending acceptDriver call is not raced by a cancel.
                val isAccepting = orderRepository.isAcceptingDriver()
                val orderStatus = orderRepository.getOrderStatus()
                logEvent("AcceptTimeElapsed (accepting=$isAccepting, status=$orderStatus)")

                // Safety checks
                if (isAccepting) {
                    return
                }

                // Acts only when the status is null or Placed. For example, a status other than
                // Placed skips the whole branch, including the session end.
                if (orderIsCancelable(orderStatus)) {
                    val context = getOrderContext()

                    // Try to cancel on server
                    when (val cancelResult = performRemoteCancel()) {
                        is CancelResult.Success,
                        is CancelResult.OrderNotExists -> {
                            // Safe to clean up local
                            log(
                                "  clearing local ─ orderId=${context.orderId}, " +
                                        "driverId=${context.driverId}"
                            )
                            // Full clear, then AcceptDriverExpired. The analytics use the driverId
                            // captured in context before the clear.
                            orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
                            setState(
                                "Placed.DriverAnnounced",
                                OrderLifecycleState.Finished.AcceptDriverExpired
                            )
                            analyticsManager.logOrderEndFromSyraRel(
                                userId = context.userId,
                                orderId = context.orderId,
                                driverId = context.driverId,
                                reason = OrderEndReason.DRIVER_ACCEPTING_TIME_ENDED
                            )
                        }

                        is CancelResult.RecoverableError -> {
                            // Cancel failed on server — keep the local order but stop its timers
                            log("  ↳ cancel failed, preserving local order for recovery")
                            // Timers are invalidated but order data is kept. The error context
                            // holds the id as text, so a null orderId becomes the string "null".
                            orderRepository.clearOrder(ClearOrderStrategy.INVALIDATE_TIMERS)
                            setState(
                                "Placed.DriverAnnounced",
                                OrderLifecycleState.Error(
                                    error = cancelResult.error,
                                    context = OrderLifecycleState.ErrorContext.AcceptDriverElapsedCancelOrderError(
                                        orderId = context.orderId.toString()
                                    )
                                )
                            )
                        }
                    }
                    // The session ends after either cancel outcome, but not when the accepting or
                    // cancelable checks skip the branch.
                    pollingCoordinator.endSession()
                }
            }

            // Error - log + set error state
            is OrderPollingCoordinator.SyraRelEvent.Error -> {
                // Only the state changes; this handler neither stops polling nor touches
                // repository data for this event.
                logError("SyraRel ─ ${event.error::class.simpleName}")
                setState(
                    to = OrderLifecycleState.Error(event.error)
                )
            }
        }
    }

    /**
     * From an ActiveOrder state, polling starts directly. Otherwise both orderId and driverId must
     * be stored; for example, orderId 5 with driverId null is skipped. When both are present, the
     * state is forced to PickingUpClient.
     */
    override suspend fun startOrderLookup() {
        val currentState = currentState
        logAction("startOrderLookup (state=$currentState)")

        val isValidState = currentState is OrderLifecycleState.ActiveOrder

        if (!isValidState) {
            val context = getOrderContext()
            if (context.orderId == null) {
                log("  ↳ skipped (no orderId)")
                return
            }
            if (context.driverId == null) {
                log("  ↳ skipped (no driverId)")
                return
            }
            setState(to = OrderLifecycleState.ActiveOrder.PickingUpClient)
        }

        log("  ↳ starting polling via coordinator...")

        pollingCoordinator.startOrderLookup(
            onEvent = ::handleOrderLookupEvent
        )
    }

    private suspend fun handleOrderLookupEvent(event: OrderPollingCoordinator.OrderLookupEvent) {
        when (event) {
            // ClientPickedUp - state transition only
            is OrderPollingCoordinator.OrderLookupEvent.ClientPickedUp -> {
                // Ignored unless in PickingUpClient, so a repeated pickup event after InProgress
                // neither logs analytics again nor changes the state.
                val currentState = currentState
                val isOkState = currentState is OrderLifecycleState.ActiveOrder.PickingUpClient
                if (!isOkState) {
                    return
                }

                val context = getOrderContext()
                logEvent("ClientPickedUp")
                analyticsManager.logClientPickedUp(
                    context.userId, context.orderId, context.driverId
                )
                setState(
                    "ActiveOrder.PickingUpClient",
                    OrderLifecycleState.ActiveOrder.InProgress
                )
            }

            // OrderCompleted - clear order + end polling
            is OrderPollingCoordinator.OrderLookupEvent.OrderCompleted -> {
                logEvent("OrderCompleted ─ ride finished!")

                // No state check is made; any state moves to Completed after a full clear, and the
                // polling session is ended.
                orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
                setState(
                    "ActiveOrder.InProgress",
                    OrderLifecycleState.Finished.Completed
                )
                pollingCoordinator.endSession()
            }

            // Error - handle recoverable vs unrecoverable
            is OrderPollingCoordinator.OrderLookupEvent.Error -> {
                // A recoverable error keeps order data and the session and sets Error. An
                // unrecoverable one wipes everything and returns to NoOrder rather than a Finished
                // state.
                if (!event.unrecoverable) {
                    logError("OrderLookup ─ ${event.error::class.simpleName}")
                    setState(
                        to = OrderLifecycleState.Error(event.error)
                    )
                } else {
                    logError("OrderLookup ─ unrecoverable, abandoning order")
                    orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
                    setState(to = OrderLifecycleState.NoOrder)
                    pollingCoordinator.endSession()
                }
            }
        }
    }

    /**
     * Pure delegation; neither stop method changes the state.
     */
    override fun stopSyraRel() {
        pollingCoordinator.stopSyraRel()
    }

    override fun stopOrderLookup() {
        pollingCoordinator.stopOrderLookup()
    }

    /* ═══════════════════════════════════════════════════════════════════════════
       SYNC
    ═══════════════════════════════════════════════════════════════════════════ */

    override suspend fun syncRemoteState(): SyncResult {
        // Each synchronizer result is mapped to this interface's SyncResult, setting a starting
        // state first where one applies.
        logAction("syncRemoteState (delegating to synchronizer)")

        return when (val result = stateSynchronizer.syncRemoteState()) {
            is OrderStateSynchronizer.SyncResult.ToOrderLookup -> {
                // Start unified session for order lookup phase
                pollingCoordinator.startSession()
                // A resumed active order always starts in PickingUpClient; InProgress is reached
                // only through a later ClientPickedUp event.
                setState(to = OrderLifecycleState.ActiveOrder.PickingUpClient)
                SyncResult.ToOrderLookup
            }

            is OrderStateSynchronizer.SyncResult.ToSyraRel -> {
                // Start unified session for driver lookup phase
                pollingCoordinator.startSession()
                val hasDriver = result.hasDriver
                // True only for a non-null remaining time above zero. For example, 0 or null gives
                // false, so even with a driver the state is Placed.Searching.
                val isAccepting = result.acceptDriverRemainingTime?.let { it > 0 } == true
                if (hasDriver && isAccepting) {
                    setState(to = OrderLifecycleState.Placed.DriverAnnounced)
                } else {
                    setState(to = OrderLifecycleState.Placed.Searching)
                }
                SyncResult.ToSyraRel
            }

            is OrderStateSynchronizer.SyncResult.ToWhereTo -> {
                // The results that leave no active order set NoOrder, start no session and pass
                // their payload through.
                setState(to = OrderLifecycleState.NoOrder)
                SyncResult.ToWhereTo
            }

            is OrderStateSynchronizer.SyncResult.ToCampaign -> {
                setState(to = OrderLifecycleState.NoOrder)
                SyncResult.ToCampaign(result.campaign)
            }

            is OrderStateSynchronizer.SyncResult.ToOrderReview -> {
                setState(to = OrderLifecycleState.NoOrder)
                SyncResult.ToOrderReview(result.pastOrderData)
            }

            is OrderStateSynchronizer.SyncResult.ToReportAbuse -> {
                setState(to = OrderLifecycleState.NoOrder)
                SyncResult.ToReportAbuse(result.driver, result.orderId)
            }

            is OrderStateSynchronizer.SyncResult.Error -> {
                // The state is left unchanged on a sync error.
                SyncResult.Error(result.error)
            }
        }
    }

    /* ═══════════════════════════════════════════════════════════════════════════
       HELPERS
    ═══════════════════════════════════════════════════════════════════════════ */

    private suspend fun getOrderContext(): OrderContext {
        // Three separate reads, each possibly null, made fresh on every call; a context taken
        // before a clear keeps the values it already read.
        return OrderContext(
            userId = userRepository.getUserId(),
            orderId = orderRepository.getOrderId(),
            driverId = orderRepository.getOrderDriverId(),
        )
    }

    private fun orderIsCancelable(orderStatus: OrderStatus?): Boolean {
        // Null status is treated as cancelable as well as Placed.
        return orderStatus == null || orderStatus == OrderStatus.Placed
    }

    /**
     * Performs remote cancel on the server.
     *
     * @return [CancelResult] indicating the outcome:
     * - [CancelResult.Success] → Cancel succeeded
     * - [CancelResult.OrderNotExists] → Order doesn't exist on server (safe to cleanup)
     * - [CancelResult.RecoverableError] → Always recoverable, caller decides cleanup
     */
    private suspend fun performRemoteCancel(): CancelResult {
        // Throwable is caught, so any failure, including coroutine cancellation, is returned as a
        // result rather than thrown.
        try {
            orderRepository.cancelOrder()
            logSuccess("performRemoteCancel ─ remote cancel done")
            return CancelResult.Success
        } catch (e: Throwable) {
            logError("performRemoteCancel ─ ${e::class.simpleName}: ${e.message}")

            // These three errors mean the server holds no active order, so callers may wipe local
            // data.
            when (e) {
                // InvalidRequest / OrderNotActive / NullOrderId → order doesn't exist on server
                // It's safe to cleanup local data
                is AppError.InvalidRequest,
                is AppError.OrderNotActive,
                is AppError.NullOrderId -> {
                    log("  ↳ order not exists on server")
                    return CancelResult.OrderNotExists
                }

                // ALL other errors → recoverable, caller decides cleanup
                else -> {
                    log("  ↳ recoverable error, caller decides cleanup")
                    return CancelResult.RecoverableError(e)
                }
            }
        }
    }

    /**
     * Analytics run first because they read the current state and ids before the full clear. Then
     * the state is set to Cancelled and the session ends.
     */
    private suspend fun performLocalCleanup() {
        log("  clearing local order")
        logOrderCancelledByUser()
        orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
        setState(to = OrderLifecycleState.Finished.Cancelled)
        pollingCoordinator.endSession()
    }

    /**
     * Log order cancelled by the user to analytics manager.
     */
    private suspend fun logOrderCancelledByUser() {
        // The state read here is the one before cleanup. Placed logs a SyraRel end event and
        // ActiveOrder an order-lookup end event. Any other state, including null, logs a warning
        // and falls back to the SyraRel event.
        val context = getOrderContext()
        val oldState = currentState
        if (oldState is OrderLifecycleState.Placed) {
            analyticsManager.logOrderEndFromSyraRel(
                userId = context.userId,
                orderId = context.orderId,
                driverId = context.driverId,
                reason = OrderEndReason.CANCELED_BY_USER
            )
        } else if (oldState is OrderLifecycleState.ActiveOrder) {
            analyticsManager.logOrderEndFromOrderLookup(
                userId = context.userId,
                orderId = context.orderId,
                driverId = context.driverId,
                reason = OrderEndReason.CANCELED_BY_USER
            )
        } else {
            log("  ⚠ unexpected state for cancel: $oldState")
            analyticsManager.logOrderEndFromSyraRel(
                userId = context.userId,
                orderId = context.orderId,
                driverId = context.driverId,
                reason = OrderEndReason.CANCELED_BY_USER
            )
        }
    }

    /* ═══════════════════════════════════════════════════════════════════════════
       MODELS
    ═══════════════════════════════════════════════════════════════════════════ */

    private data class OrderContext(
        val userId: Int?,
        val orderId: Int?,
        val driverId: Int?,
    )

    /**
     * PREFIX is prepended to every debug line written by the logging helpers.
     */
    private companion object {
        const val PREFIX = "🔄 Handler"
    }
}
