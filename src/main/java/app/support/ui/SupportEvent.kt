package app.support.ui

/**
 * One-off events emitted through a shared flow rather than kept in state.
 */
sealed class SupportEvent
