/*
 * Three separate bases: FeedbackEvent for the screen's input, FeedbackIntent for the thank-you
 * effect, and FeedbackResult for navigation and dialogs. FeedbackScreen collects the last two from
 * different flows.
 */
package app.feedback.compose

import app.ui.listitems.DialogArgs

// What the feedback screen sends to its view model.
object RequestThanksIntent : FeedbackEvent()

object CloseIntent : FeedbackEvent()

/**
 * Sent by the toolbar's leading button and by system back.
 */
object BackIntent : FeedbackEvent()

data class SetRatingIntent(val rating: Float) : FeedbackEvent()

data class SetCommentIntent(val comment: String) : FeedbackEvent()

/**
 * The feedback was sent: the screen thanks the user.
 */
object ThanksEffect : FeedbackIntent()

// Navigation and dialogs.
object NavigateBack : FeedbackResult()

/**
 * The low-rating prompt: its negative button sends the feedback as it is.
 */
data class ShowDialogEffect(val args: DialogArgs) : FeedbackResult()

data class ShowErrorEffect(val args: DialogArgs) : FeedbackResult()
