/*
 * Error event that holds the throwable and the search query, which may be null.
 */
package ro.weldanix.analytics.api.events.favorite_location_events

import ro.weldanix.analytics.api.ErrorEvent

data class QuerySearchError(override val error: Throwable, val query: String?): ErrorEvent(error)
