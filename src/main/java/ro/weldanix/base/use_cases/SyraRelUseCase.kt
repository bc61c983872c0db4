package ro.weldanix.base.use_cases

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot

import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.base.event_bus.ContextualEventBus
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.base.repository.order.OrderRepository

/**
 * Use case responsible for handling the driver lookup process, including polling for available drivers,
 * handling driver announcements, and managing timeouts.
 *
 * This use case coordinates three main timing windows:
 * 1. Max Time: The total time allowed to find a driver
 * 2. Driver Accept Time: The time window for a driver to accept the order once announced
 * 3. Regular Polling: Periodic checks for new drivers
 *
 * @property driverRepository Repository for driver-related operations
 * @property orderRepository Repository for order-related operations
 * @property analyticsGateway Gateway for logging and analytics
 */
class SyraRelUseCase(
    private val driverRepository: DriverRepository,
    private val orderRepository: OrderRepository,
    private val analyticsGateway: AnalyticsGateway
) {
    val state: ContextualEventBus<SyraRelPollingState> = object : ContextualEventBus<SyraRelPollingState> {
        // Replay cache is seeded with null and cleared again when events() is requested
        private val _state = MutableSharedFlow<SyraRelPollingState?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).also { it.tryEmit(null) }

        override suspend fun emit(event: SyraRelPollingState?) {
            _state.emit(event)
        }

        override fun tryEmit(event: SyraRelPollingState?) {
            // With replay 1 and DROP_OLDEST the buffer never suspends, so tryEmit always succeeds
            // and overwrites the last state.
            _state.tryEmit(event)
        }

        @Suppress("UNCHECKED_CAST")
        override fun events(): Flow<SyraRelPollingState?> {
            // Clearing the replay cache keeps a new collector from receiving the seeded null or a
            // state left over from an earlier lookup. Only events emitted after this call are
            // delivered.
            _state.resetReplayCache()
            return _state.asSharedFlow() as Flow<SyraRelPollingState>
        }
    }

    /**
     * Executes the driver lookup process.
     * Sets up timing windows and starts monitoring for available drivers.
     */
    suspend operator fun invoke() {
        coroutineScope {
            try {
                analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Starting driver lookup process")
                state.emit(SyraRelPollingState.Searching)

                // Each child reports its own failure: the try below only covers launching them.
                val maxTimeJob = launch {
                    try {
                        handleMaxTime()
                    } catch (error: Throwable) {
                        reportError(error)
                    }
                }
                // Lazy, so the acceptance countdown starts only when the first driver arrives.
                // Once it has finished, isActive is false again, but start() on a completed job
                // does nothing, so the window runs at most once.
                val driverAnnouncedJob = launch(start = CoroutineStart.LAZY) {
                    try {
                        handleDriverAnnounced()
                    } catch (error: Throwable) {
                        reportError(error)
                    }
                }

                launch {
                    analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Starting to observe drivers for order")
                    // Empty lists are dropped, and the comparator treats a list as a repeat only
                    // when the previous one was larger. A shrinking list is skipped, while an
                    // equal or growing list emits DriverFound again.
                    driverRepository.observeDriversForOrder()
                        .filterNot { it.isEmpty() }
                        .distinctUntilChanged { old, new -> old.size > new.size }
                        .catch { error -> reportError(error) }
                        .collect { drivers ->
                            val driverId = drivers.first().driverId
                            analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Driver found with ID: $driverId")
                            state.emit(SyraRelPollingState.DriverFound(driverId))

                            // If no driver acceptance window is already active, start it
                            if (!driverAnnouncedJob.isActive) {
                                analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Starting driver acceptance window")
                                // Once the acceptance window starts, the max-time countdown must
                                // not also emit its timeout.
                                maxTimeJob.cancel() // Cancel the max time timeout when a driver is found
                                driverAnnouncedJob.start()
                            }
                        }
                }

                analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Starting to poll for drivers")
                // The polling loop is a child of this coroutineScope and only stops when the scope
                // is cancelled, so invoke() suspends until the caller cancels it.
                pollDriversForOrder(this) // Start regular polling for new drivers
            } catch (error: Throwable) {
                reportError(error)
            }
        }
    }

    private suspend fun reportError(error: Throwable) {
        // Only emit error state if it's not a cancellation
        if (error !is CancellationException) {
            analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Error occurred: ${error.message}")
            state.emit(SyraRelPollingState.Error(error))
        }
    }

    /**
     * Manages the countdown for driver acceptance window.
     * When the countdown ends, emits DriverAcceptTimeElapsed.
     *
     * The countdown is handled by decrementing the remaining time and waiting for
     * the polling interval between each check.
     */
    private suspend fun handleDriverAnnounced() {
        var remainingTime = orderRepository.getAcceptDriverRemainingTime()
        analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Starting driver acceptance window with $remainingTime seconds")
        
        // Runs remainingTime iterations, each waiting one polling interval, so the window lasts
        // remainingTime × interval seconds, e.g. 3 × 5 s = 15 s. Postfix decrement means the
        // logged value is already reduced, and a value of zero or less emits
        // DriverAcceptTimeElapsed at once.
        while (remainingTime-- > 0) {
            analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Driver acceptance time remaining: $remainingTime seconds")
            delay(orderRepository.getSyraRelPollingInterval().toLong().times(1000)) // Use configured polling interval
        }
        analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Driver acceptance window expired")
        state.emit(SyraRelPollingState.DriverAcceptTimeElapsed)
    }

    /**
     * Manages the global timeout for the entire driver lookup process.
     * If no driver is found within the max time, emits SyraRelMaxTimeElapsed.
     *
     * The countdown is handled by decrementing the remaining time and waiting for
     * the polling interval between each check.
     */
    private suspend fun handleMaxTime() {
        var maxTime = orderRepository.getOrderRemainingTime()
        analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Starting max time countdown with $maxTime seconds")
        
        // Same countdown shape as the acceptance window: maxTime iterations of one polling
        // interval each, so 4 with a 10 s interval gives 40 s before SyraRelMaxTimeElapsed.
        while (maxTime-- > 0) {
            analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Max time remaining: $maxTime seconds")
            delay(orderRepository.getSyraRelPollingInterval().toLong().times(1000)) // Use configured polling interval
        }
        analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Max time expired without finding a driver")
        state.emit(SyraRelPollingState.SyraRelMaxTimeElapsed)
    }

    /**
     * Continuously polls for available drivers at configured intervals.
     *
     * The polling is handled by a loop that:
     * 1. Fetches drivers for the current order
     * 2. Waits for the configured interval
     * 3. Repeats until the coroutine scope is cancelled
     *
     * @param scope The coroutine scope to launch the polling in
     */
    private fun pollDriversForOrder(scope: CoroutineScope) {
        scope.launch {
            while (isActive) {
                try {
                    // With no order id the fetch is skipped, but the delay below still runs, so
                    // polling keeps waiting for an id to appear.
                    orderRepository.getOrderId()?.let { orderId ->
                        analyticsGateway.logDebugTag("DRIVER_LOOKUP", "Polling for drivers")
                        driverRepository.fetchDriversForOrder(orderId)
                    }
                } catch (e: Exception) {
                    // Failed polls are ignored; the next poll retries
                }
                // This delay is outside the try, so cancellation during the wait ends the loop
                // instead of being swallowed by the catch.
                delay(orderRepository.getSyraRelPollingInterval().toLong().times(1000)) // Use configured polling interval
            }
        }
    }
}
