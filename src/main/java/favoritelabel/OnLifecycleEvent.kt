/*
 * Wraps a lifecycle event so it can travel as a screen intent.
 */
package favoritelabel

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event,
) : ScreenIntent()
