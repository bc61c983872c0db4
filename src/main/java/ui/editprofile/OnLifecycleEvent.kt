/*
 * Intent that carries a lifecycle event from the view to the view model.
 */
package ui.editprofile

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event
): EditProfileIntent()
