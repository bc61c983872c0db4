package ro.weldanix.base.domain.model

/**
 * A payment retry that was refused because the card is closed.
 */
object ClosedCard : RetryPaymentsStatusCode()
