/*
 * Three string ids plus an OrderEndReason, all used in the generated equals and hashCode.
 */
package ro.weldanix.analytics.api.events.slo_events

import ro.weldanix.analytics.api.Event

data class OrderEndEvent(
    val userId: String,
    val orderId: String,
    val driverId: String,
    val orderEndReason: OrderEndReason
) : Event
