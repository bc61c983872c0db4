package ro.weldanix.analytics.api.events.order_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An error was thrown while cancelling the order.
 *
 * @param error The thrown exception.
 * @param orderId The ID of the order that was to be cancelled.
 */
public data class CancelOrderError(
    override val error: Throwable,
    val orderId: String
) : ErrorEvent(error)
