/*
 * Runs two polling use cases inside one session and turns their polling states into coordinator
 * events passed to caller callbacks. startSession creates a SupervisorJob that becomes the parent
 * of every polling and observer coroutine, and the start methods throw if no session is active.
 * Each start method first stops the previous run of the same kind. It then launches an observer
 * that collects the use case's state events and a separate job that invokes the use case.
 * endSession cancels the session job, which cancels all of those children, and clears every job
 * reference.
 */
package ro.weldanix.base.order_lifecycle.coordinator

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.use_cases.SyraRelPollingState
import ro.weldanix.base.use_cases.SyraRelUseCase
import ro.weldanix.base.use_cases.OrderLookupPollingState
import ro.weldanix.base.use_cases.OrderLookupUseCase

class OrderPollingCoordinatorImpl(
    private val syraRelUseCase: SyraRelUseCase,
    private val orderLookupUseCase: OrderLookupUseCase,
    private val analyticsGateway: AnalyticsGateway,
    @param:DefaultCoroutineContext private val defaultContext: CoroutineContext,
) : OrderPollingCoordinator {

    private companion object {
        const val PREFIX = "🔄 Coordinator"
    }

    private fun log(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ $message")
    }

    private fun logEvent(description: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ⚡ $description")
    }

    /**
     * Null means no session is active. Because it is a SupervisorJob, one failing child does not
     * cancel its siblings or the session itself.
     */
    private var sessionJob: Job? = null

    private var syraRelJob: Job? = null
    private var syraRelObserverJob: Job? = null

    private var orderLookupJob: Job? = null
    private var orderLookupObserverJob: Job? = null

    /**
     * A new scope is built on each call from defaultContext plus the session job as parent, so
     * cancelling the session cancels everything launched here. Without a session this throws
     * IllegalStateException.
     */
    private fun requireSessionScope(): CoroutineScope {
        val job = sessionJob ?: error("No active polling session. Call startSession() before starting polling.")
        return CoroutineScope(defaultContext + job)
    }

    override fun startSession() {
        log("startSession")
        // Calling this twice keeps the existing job, so polling that is already running under it
        // is not orphaned.
        if (sessionJob != null) {
            log("startSession - session already active, skipping")
            return
        }
        sessionJob = SupervisorJob()
    }

    /**
     * Only the session job is cancelled explicitly, since its children are cancelled with it. The
     * references are then nulled so later stop calls neither log nor cancel stale jobs.
     */
    override fun endSession() {
        if (sessionJob != null) {
            log("endSession")
        }
        sessionJob?.cancel()
        sessionJob = null
        syraRelJob = null
        syraRelObserverJob = null
        orderLookupJob = null
        orderLookupObserverJob = null
    }

    override fun startSyraRel(
        onEvent: suspend (OrderPollingCoordinator.SyraRelEvent) -> Unit
    ) {
        log("startSyraRel")
        // Stopping runs before the session check, so a restart cancels the prior run even when the
        // call then throws for a missing session.
        stopSyraRel()
        val scope = requireSessionScope()

        // Nulls are dropped, but repeated equal states are not collapsed here, unlike order
        // lookup. Two identical consecutive DriverFound states each reach onEvent.
        syraRelObserverJob = syraRelUseCase.state
            .events()
            .filterNotNull()
            .onEach { state ->
                translateSyraRelState(state)?.let { event -> onEvent(event) }
            }
            .launchIn(scope)

        // The use case runs in its own child job so stopSyraRel can cancel it apart from the
        // observer.
        syraRelJob = scope.launch {
            syraRelUseCase()
        }
    }

    override fun stopSyraRel() {
        // The log appears only when a polling job reference exists, so redundant stops stay quiet.
        if (syraRelJob != null) {
            log("stopSyraRel")
        }
        syraRelJob?.cancel()
        syraRelJob = null
        syraRelObserverJob?.cancel()
        syraRelObserverJob = null
    }

    override fun startOrderLookup(
        onEvent: suspend (OrderPollingCoordinator.OrderLookupEvent) -> Unit
    ) {
        log("startOrderLookup")
        stopOrderLookup()
        val scope = requireSessionScope()

        orderLookupObserverJob = orderLookupUseCase.state
            .events()
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { state ->
                translateOrderLookupState(state)?.let { event -> onEvent(event) }
            }
            .launchIn(scope)

        orderLookupJob = scope.launch {
            orderLookupUseCase()
        }
    }

    override fun stopOrderLookup() {
        if (orderLookupJob != null) {
            log("stopOrderLookup")
        }
        orderLookupJob?.cancel()
        orderLookupJob = null
        orderLookupObserverJob?.cancel()
        orderLookupObserverJob = null
    }

    /**
     * Searching maps to null, so the callback is skipped for routine polling updates. The other
     * states each map to one event, and DriverFound carries its driverId.
     */
    private fun translateSyraRelState(
        state: SyraRelPollingState
    ): OrderPollingCoordinator.SyraRelEvent? {
        return when (state) {
            is SyraRelPollingState.Searching -> null // Polling updates, no state machine transition needed

            is SyraRelPollingState.DriverFound -> {
                logEvent("DriverFound(driverId=${state.driverId})")
                OrderPollingCoordinator.SyraRelEvent.DriverFound(state.driverId)
            }

            is SyraRelPollingState.SyraRelMaxTimeElapsed -> {
                logEvent("MaxTimeElapsed")
                OrderPollingCoordinator.SyraRelEvent.MaxTimeElapsed
            }

            is SyraRelPollingState.DriverAcceptTimeElapsed -> {
                logEvent("AcceptTimeElapsed")
                OrderPollingCoordinator.SyraRelEvent.AcceptTimeElapsed
            }

            is SyraRelPollingState.Error -> {
                logEvent("Error(${state.error.javaClass.simpleName})")
                OrderPollingCoordinator.SyraRelEvent.Error(
                    error = state.error,
                )
            }
        }
    }

    /**
     * Every state maps to an event. For errors, the unrecoverable flag is copied so the caller can
     * decide whether to stop.
     */
    private fun translateOrderLookupState(
        state: OrderLookupPollingState
    ): OrderPollingCoordinator.OrderLookupEvent? {
        return when (state) {
            is OrderLookupPollingState.ClientPickedUp -> {
                logEvent("ClientPickedUp")
                OrderPollingCoordinator.OrderLookupEvent.ClientPickedUp
            }

            is OrderLookupPollingState.OrderCompleted -> {
                logEvent("OrderCompleted")
                OrderPollingCoordinator.OrderLookupEvent.OrderCompleted
            }

            is OrderLookupPollingState.Error -> {
                logEvent("Error(${state.error.javaClass.simpleName}, unrecoverable=${state.unrecoverableError})")
                OrderPollingCoordinator.OrderLookupEvent.Error(
                    error = state.error,
                    unrecoverable = state.unrecoverableError,
                )
            }
        }
    }
}
