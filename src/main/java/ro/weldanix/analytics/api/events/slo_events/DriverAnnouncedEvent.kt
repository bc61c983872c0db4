/*
 * Has the same three id fields as DriverAcceptedEvent, and all three are part of equals and copy.
 */
package ro.weldanix.analytics.api.events.slo_events

import ro.weldanix.analytics.api.Event

data class DriverAnnouncedEvent(
    val userId: String,
    val orderId: String,
    val driverId: String
) : Event
