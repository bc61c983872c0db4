package ui.countrycodepicker

import androidx.lifecycle.Lifecycle

/**
 * Intent carrying a lifecycle event of the screen.
 */
data class OnLifecycleEvent(val event: Lifecycle.Event) : Intent()
