/*
 * Search action wrapping one Android lifecycle event; equality compares that event.
 */
package app.search

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
        val event: Lifecycle.Event,
    ) : SearchActionMarker()
