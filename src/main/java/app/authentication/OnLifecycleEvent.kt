package app.authentication

import androidx.lifecycle.i_2

/**
 * Data class, so two wrappers of the same event compare equal.
 */
data class OnLifecycleEvent(val event: i_2.a_2) : LifecycleEvent()
