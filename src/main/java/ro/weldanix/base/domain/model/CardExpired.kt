package ro.weldanix.base.domain.model

/**
 * A payment retry that was refused because the card has expired.
 */
object CardExpired : RetryPaymentsStatusCode()
