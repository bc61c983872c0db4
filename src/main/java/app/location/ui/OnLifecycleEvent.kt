/*
 * An event wrapping one Android lifecycle event, such as ON_RESUME, for dispatch.
 */
package app.location.ui

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : SealedEventBase()
