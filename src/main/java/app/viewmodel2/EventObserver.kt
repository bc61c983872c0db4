/*
 * Declares one callback that receives lifecycle events.
 */
package app.viewmodel2

import androidx.lifecycle.Lifecycle

/**
 * Receives the lifecycle events of the screen that owns the view model.
 */
interface EventObserver {
    fun onLifecycleEvent(event: Lifecycle.Event)
}
