package ro.weldanix.analytics.api.events.order_lookup_events

import ro.weldanix.analytics.api.Event
import ro.weldanix.analytics.api.events.slo_events.OrderEndReason

/**
 * This event occurs when end order event was logged, but the given order end reason wasn't valid.
 *
 * @property orderEndReason The invalid order end reason.
 */
public data class InvalidOrderEndEventParamsError(
    val orderEndReason: OrderEndReason
) : Event
