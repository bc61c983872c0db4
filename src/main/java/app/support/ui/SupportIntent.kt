package app.support.ui

/**
 * Sealed so handleIntent can match every intent without an else branch.
 */
sealed class SupportIntent {
    /** The toolbar's back button. */
    data object DefaultHomeIntent : SupportIntent()

    /** The rate-the-app row. */
    data object AddFeedbackClicked : SupportIntent()

    /** The call permission was refused. */
    data object PhonePermissionDenied : SupportIntent()
}
