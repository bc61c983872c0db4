/*
 * Wraps an androidx Lifecycle.Event as a LifecycleSignal; being a data class, instances with the
 * same event compare equal.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) :
    LifecycleSignal()
