package app.createaccount

import androidx.lifecycle.Lifecycle

// Eveniment care transporta un Lifecycle.Event.
data class OnLifecycleEvent(val event: Lifecycle.Event) : LifecycleEvent()
