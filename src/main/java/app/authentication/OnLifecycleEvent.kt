/*
 * Wraps an Android Lifecycle.Event as a LifecycleEvent for the authentication code.
 */
package app.authentication

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : LifecycleEvent()
