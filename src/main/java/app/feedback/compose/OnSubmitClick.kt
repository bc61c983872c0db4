/*
 * Submit intent; forceSubmit true skips the low-rating prompt when the comment is empty.
 */
package app.feedback.compose

data class OnSubmitClick(val rating: Float, val comment: String, val forceSubmit: Boolean) : FeedbackEvent()
