/*
 * Wraps a lifecycle event as an order-review action whose equality, hash code and text depend only
 * on that event.
 */
package orderreview

import androidx.lifecycle.Lifecycle

class OnLifecycleEvent(val event: Lifecycle.Event) : OrderReviewAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLifecycleEvent) return false
        return event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "OnLifecycleEvent(event=$event)"
    }
}
