/*
 * Wraps a single driver id in an Event, so instances with equal ids compare equal.
 */
package ro.weldanix.analytics.api.events.mapper.driver_mapper_events

import ro.weldanix.analytics.api.Event

data class InvalidDriversForOrderDataError(
    val driverId: Int
) : Event
