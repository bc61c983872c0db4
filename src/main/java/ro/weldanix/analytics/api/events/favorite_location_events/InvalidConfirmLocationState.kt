package ro.weldanix.analytics.api.events.favorite_location_events

import ro.weldanix.analytics.api.Event

/**
 * Confirm was pressed on the map while the screen was in no confirmable state.
 */
object InvalidConfirmLocationState : Event
