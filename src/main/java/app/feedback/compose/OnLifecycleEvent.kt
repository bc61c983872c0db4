/*
 * Intent carrying an Android lifecycle event into the feedback view model.
 */
package app.feedback.compose

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : FeedbackEvent()
