/*
 * Wraps an Android lifecycle event as a screen intent so it reaches handleIntent.
 */
package app.orderhistorydetails

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : ScreenIntent()
