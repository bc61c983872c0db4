package ro.weldanix.base.domain.model

/**
 * A payment retry that still being processed.
 */
object Pending : RetryPaymentsStatusCode()
