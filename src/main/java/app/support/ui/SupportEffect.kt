package app.support.ui

/**
 * One-off effects such as dialogs, sent separately from events and state.
 */
sealed class SupportEffect
