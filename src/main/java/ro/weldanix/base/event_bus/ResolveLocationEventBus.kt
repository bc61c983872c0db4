/*
 * Carries resolve-location requests as Unit through a one-slot replaying flow that starts at null.
 */
package ro.weldanix.base.event_bus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ResolveLocationEventBus : ContextualEventBus<Unit?> {
    private val _state = MutableSharedFlow<Unit?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        _state.tryEmit(null)
    }

    override suspend fun emit(event: Unit?) {
        _state.emit(event)
    }

    override fun tryEmit(event: Unit?) {
        _state.tryEmit(event)
    }

    override fun events(): Flow<Unit?> {
        // Clearing first means a new collector gets neither the null seed nor an earlier request,
        // only emits made after this call.
        _state.resetReplayCache()
        return _state.asSharedFlow()
    }
}
