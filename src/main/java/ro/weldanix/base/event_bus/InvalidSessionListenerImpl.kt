/*
 * Broadcasts session invalidation as a Unit to current collectors.
 */
package ro.weldanix.base.event_bus

import session.InvalidSessionListener

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class InvalidSessionListenerImpl() : InvalidSessionListener {

    /**
     * There is no replay or buffer, so emit waits for collectors, and with none the event is lost.
     */
    private val _events = MutableSharedFlow<Unit>()
    override val events: SharedFlow<Unit> = _events.asSharedFlow()

    override suspend fun invalidate() {
        _events.emit(Unit)
    }
}
