/*
 * Wraps an Android Lifecycle.Event so it can travel as a SyraRelEvent.
 */
package app.syrarel

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event,
) : SyraRelEvent()
