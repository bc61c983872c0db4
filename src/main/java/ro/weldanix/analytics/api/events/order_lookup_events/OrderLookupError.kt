package ro.weldanix.analytics.api.events.order_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An exception was thrown while looking up the order.
 *
 * @param error The thrown exception.
 */
public data class OrderLookupError(
    override val error: Throwable
) : ErrorEvent(error)
