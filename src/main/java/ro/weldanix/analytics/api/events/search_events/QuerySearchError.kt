/*
 * Pairs a Throwable with a nullable query, so it can be built without any query text.
 */
package ro.weldanix.analytics.api.events.search_events

import ro.weldanix.analytics.api.ErrorEvent

data class QuerySearchError(
    override val error: Throwable,
    val query: String?
) : ErrorEvent(error)
