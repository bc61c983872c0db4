package app.payments

/**
 * Declared with no subclasses here, so a `when` over it needs an `else` branch.
 */
sealed class PaymentsIntent
