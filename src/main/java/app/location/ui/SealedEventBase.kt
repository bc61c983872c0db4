/*
 * Root of the intents the view passes to handleIntent.
 */
package app.location.ui

sealed class SealedEventBase
