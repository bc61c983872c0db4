/*
 * Wraps one Android lifecycle event so it can travel as a view event.
 */
package app.address.search

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event
) : ViewEvent()
