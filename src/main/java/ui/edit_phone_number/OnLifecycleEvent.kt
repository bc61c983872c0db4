/*
 * Intent carrying a lifecycle event, which consumeIntent forwards to dispatchLifecycleEvent.
 */
package ui.edit_phone_number

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event,
) : Intent()
