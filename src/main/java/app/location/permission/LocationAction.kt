package app.location.permission

/**
 * Closed action hierarchy, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class LocationAction
