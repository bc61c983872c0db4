/*
 * Sealed root type for feedback results, subclassable only within this module and package.
 */
package app.feedback.compose

sealed class FeedbackResult
