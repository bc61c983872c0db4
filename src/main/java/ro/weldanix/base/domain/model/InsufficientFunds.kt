package ro.weldanix.base.domain.model

/**
 * A payment retry that was refused for insufficient funds.
 */
object InsufficientFunds : RetryPaymentsStatusCode()
