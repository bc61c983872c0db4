package app.payments

/**
 * Sealed with no subclasses here; no effect value can be built from this file alone.
 */
sealed class PaymentsEffect
