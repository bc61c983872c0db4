/*
 * Holds one Throwable, handed to ErrorEvent and exposed through the overridden error property.
 */
package ro.weldanix.analytics.api.events.search_events

import ro.weldanix.analytics.api.ErrorEvent

data class GetSearchPlaceDetailsError(override val error: Throwable) : ErrorEvent(error)
