package ro.weldanix.base.domain.model

/**
 * A payment retry that was approved.
 */
object Approved : RetryPaymentsStatusCode()
