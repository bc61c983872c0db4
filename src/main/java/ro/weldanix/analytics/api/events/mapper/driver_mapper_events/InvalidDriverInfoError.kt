/*
 * Carries one integer driver id as an Event, and data class equality compares only that id.
 */
package ro.weldanix.analytics.api.events.mapper.driver_mapper_events

import ro.weldanix.analytics.api.Event

data class InvalidDriverInfoError(
    val driverId: Int
) : Event
