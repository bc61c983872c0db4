/*
 * Sealed root type for feedback intents, subclassable only within this module and package.
 */
package app.feedback.compose

sealed class FeedbackIntent
