package app.location.permission

/**
 * Closed action hierarchy, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class LocationAction

/** The chosen permission state is stored: the screen goes on to the main screen. */
data object RationaleShownAction : LocationAction()

/** Back on the rationale: the screen closes. */
data object RationaleAction : LocationAction()
