/*
 * Implements Event directly rather than ErrorEvent, so it holds an Int code and a String reason
 * code instead of a Throwable.
 */
package ro.weldanix.analytics.api.events.payments

import ro.weldanix.analytics.api.Event

data class PaymentProcessorGenericError(
    val paymentCode: Int,
    val reasonCode: String
): Event
