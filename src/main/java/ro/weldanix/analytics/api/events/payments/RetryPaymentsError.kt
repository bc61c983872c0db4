/*
 * An ErrorEvent subclass whose only state is the Throwable it is built from.
 */
package ro.weldanix.analytics.api.events.payments

import ro.weldanix.analytics.api.ErrorEvent

data class RetryPaymentsError(override val error: Throwable) : ErrorEvent(error)
