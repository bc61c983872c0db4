/*
 * Intent that submits the given rating and comment without the low-rating prompt.
 */
package app.feedback.compose

data class OnLowRatingDialogNegativeButtonClick(val rating: Float, val comment: String) : FeedbackEvent()
