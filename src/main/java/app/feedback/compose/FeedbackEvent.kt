package app.feedback.compose

/**
 * Events sent from the feedback UI through its onEvent callback.
 */
sealed class FeedbackEvent
