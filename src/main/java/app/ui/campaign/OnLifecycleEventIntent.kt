/*
 * Intent carrying a Lifecycle.Event. Equality and hashing use that event alone, so two intents
 * with the same event are equal, and toString labels it OnLifecycleEvent.
 */
package app.ui.campaign

import androidx.lifecycle.Lifecycle

class OnLifecycleEventIntent(val event: Lifecycle.Event) : CampaignIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLifecycleEventIntent) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "OnLifecycleEvent(event=$event)"
    }

}
