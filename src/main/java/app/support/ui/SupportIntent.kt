package app.support.ui

/**
 * Sealed so handleIntent can match every intent without an else branch.
 */
sealed class SupportIntent
