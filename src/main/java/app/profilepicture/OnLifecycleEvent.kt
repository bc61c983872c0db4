/*
 * Wraps a lifecycle event as a ProfileIntent for the view model.
 */
package app.profilepicture

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : ProfileIntent()
