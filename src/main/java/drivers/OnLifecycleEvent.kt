/*
 * Wraps an Android lifecycle event as a drivers-screen event, compared by value.
 */
package drivers

import androidx.lifecycle.Lifecycle

internal data class OnLifecycleEvent(val event: Lifecycle.Event) : DriversEvent()
