/*
 * Wraps a lifecycle event that the view model forwards to its base class.
 */
package jallatra

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event
) : JallaTraAction()
