/*
 * Holds userId, orderId and driverId as vals, and data class equality covers all three.
 */
package ro.weldanix.analytics.api.events.slo_events

import ro.weldanix.analytics.api.Event

data class DriverAcceptedEvent(
    val userId: String,
    val orderId: String,
    val driverId: String
) : Event
