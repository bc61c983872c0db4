/*
 * Delivers an Android lifecycle event to the profile screen as an intent.
 */
package profile

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event
) : ProfileIntent()
