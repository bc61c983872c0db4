package app.location.permission

/**
 * Closed event hierarchy, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class LocationEvent
