/*
 * Wraps a throwable as an ErrorEvent and stores no other state.
 */
package ro.weldanix.analytics.api.events.favorite_location_events

import ro.weldanix.analytics.api.ErrorEvent

data class InvalidNotImplementedState(override val error: Throwable): ErrorEvent(error)
