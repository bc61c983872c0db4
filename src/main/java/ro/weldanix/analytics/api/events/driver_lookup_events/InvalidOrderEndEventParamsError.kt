/*
 * Implements Event, not ErrorEvent, so it holds no throwable and records only the OrderEndReason.
 */
package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.Event
import ro.weldanix.analytics.api.events.slo_events.OrderEndReason

data class InvalidOrderEndEventParamsError(val orderEndReason: OrderEndReason) : Event
