/*
 * A data class that holds one Throwable and passes it up as an ErrorEvent.
 */
package ro.weldanix.analytics.api.events.payments

import ro.weldanix.analytics.api.ErrorEvent

data class DeletePaymentError(override val error: Throwable): ErrorEvent(error)
