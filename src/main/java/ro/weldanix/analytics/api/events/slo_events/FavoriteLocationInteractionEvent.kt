/*
 * Event with a single screenSource string, with copy and equals generated by the data class.
 */
package ro.weldanix.analytics.api.events.slo_events

import ro.weldanix.analytics.api.Event

data class FavoriteLocationInteractionEvent(
    val screenSource: String
) : Event
