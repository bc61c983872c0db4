/*
 * Wraps a Lifecycle.Event as a LocationEvent whose equality, hash and text depend only on that
 * event, as in a data class.
 */
package app.location.permission

import androidx.lifecycle.Lifecycle

class LifecycleEventAction(val event: Lifecycle.Event) : LocationEvent() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is LifecycleEventAction && event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "OnLifecycleEvent(event=$event)"
    }
}
