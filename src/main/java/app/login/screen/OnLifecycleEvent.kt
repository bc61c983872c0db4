/*
 * Intent that wraps a lifecycle event, which handleIntent forwards to onLifecycleEvent.
 */
package app.login.screen

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : LoginIntent()
