package app.addresspicker

import androidx.lifecycle.Lifecycle

/**
 * Delegates lifecycle handling to BaseViewModel.
 */
data class OnLifecycleEvent(
    val event: Lifecycle.Event,
) : PickerIntent()
