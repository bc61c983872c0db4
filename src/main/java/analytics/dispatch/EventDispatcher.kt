/*
 * Fans each dispatched event out to every registered sink in order, holding the list's own lock,
 * so an observer added during a dispatch waits until the loop ends.
 */
package analytics.dispatch

import app.eventbus.EventSink
import ro.weldanix.analytics.api.Event
import java.util.Collections

class EventDispatcher {
    @Volatile
    private var observers: MutableList<EventSink> = Collections.synchronizedList(mutableListOf<EventSink>())

    fun addObserver(
        observer: EventSink,
    ) {
        observers.add(observer)
    }

    fun dispatch(
        event: Event,
    ) = synchronized(observers) {
        observers.forEach { it.post(event) }
    }
}
