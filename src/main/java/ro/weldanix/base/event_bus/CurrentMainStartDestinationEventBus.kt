/*
 * Holds the latest main start destination in a one-slot shared flow that starts at null. Each emit
 * overwrites that slot, and each events() call clears it first, so collectors see only values sent
 * after they asked.
 */
package ro.weldanix.base.event_bus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ro.weldanix.base.events.MainStartDestinationEvent

class CurrentMainStartDestinationEventBus : ContextualEventBus<MainStartDestinationEvent?> {
    private val _internalSharedFlow = MutableSharedFlow<MainStartDestinationEvent?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // Seeds the replay slot with null. The call succeeds because DROP_OLDEST never lets
        // tryEmit fail.
        _internalSharedFlow.tryEmit(null)
    }

    override suspend fun emit(event: MainStartDestinationEvent?) {
        _internalSharedFlow.emit(event)
    }

    override fun tryEmit(event: MainStartDestinationEvent?) {
        _internalSharedFlow.tryEmit(event)
    }

    override fun events(): Flow<MainStartDestinationEvent?> {
        _internalSharedFlow.resetReplayCache()
        return _internalSharedFlow.asSharedFlow()
    }
}
