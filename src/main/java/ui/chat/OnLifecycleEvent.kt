/*
 * Intent carrying a lifecycle event, which handleIntent forwards to the view model's lifecycle
 * handling.
 */
package ui.chat

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : ChatIntent()
