/*
 * An immutable Event holding three string ids, compared by value as a data class.
 */
package ro.weldanix.analytics.api.events.slo_events

import ro.weldanix.analytics.api.Event

data class ClientPickedUpEvent(
    val userId: String,
    val orderId: String,
    val driverId: String
) : Event
