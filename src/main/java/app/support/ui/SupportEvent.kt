package app.support.ui

/**
 * One-off events emitted through a shared flow rather than kept in state.
 */
sealed class SupportEvent {
    data object BackClicked : SupportEvent()

    /** Opens the feedback screen. */
    data object AddReviewClicked : SupportEvent()
}
