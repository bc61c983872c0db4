/*
 * Event with userId and orderId only, without the driverId that ClientPickedUpEvent or
 * OrderEndEvent carry.
 */
package ro.weldanix.analytics.api.events.slo_events

import ro.weldanix.analytics.api.Event

data class PlaceOrderStartEvent(
    val userId: String,
    val orderId: String
) : Event
