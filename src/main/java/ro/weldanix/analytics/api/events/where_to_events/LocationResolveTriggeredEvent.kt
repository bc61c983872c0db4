package ro.weldanix.analytics.api.events.where_to_events

import ro.weldanix.analytics.api.Event

/**
 * Event tracked when a location resolution is triggered.
 */
data class LocationResolveTriggeredEvent(val source: String) : Event
