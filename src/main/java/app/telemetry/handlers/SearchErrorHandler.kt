/*
 * Reports search failures as "handledErrors" analytics events with source SEARCH. register() adds
 * two lambdas to the injected bus: one for failed place-detail lookups and one for failed queries.
 * Both pass logHandledError the event's Throwable, the TelemetryContext from the bus and a fixed
 * sub-source. Only the query path sends extra data, the searched text.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.search_events.GetSearchPlaceDetailsError
import ro.weldanix.analytics.api.events.search_events.QuerySearchError

class SearchErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {
    override fun register() {
        registerQuerySearchHandler(telemetryContextEventObserver)
        registerGetSearchPlaceDetailsHandler(telemetryContextEventObserver)
    }

    private fun registerGetSearchPlaceDetailsHandler(eventBus: EventBus) {
        eventBus.register(GetSearchPlaceDetailsError::class.java) { event: GetSearchPlaceDetailsError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_GET_SEARCH_PLACE_DETAILS,
            )
        }
    }

    /**
     * The query text is forwarded, so the record shows which query failed.
     */
    private fun registerQuerySearchHandler(eventBus: EventBus) {
        eventBus.register(QuerySearchError::class.java) { event: QuerySearchError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_QUERY_SEARCH,
                query = event.query,
            )
        }
    }

    /**
     * query is optional. When it is null the map has three keys; when it is set, a fourth is
     * added. A failed query for "cafe" logs source=SEARCH, subSource=QUERY_SEARCH, error set to
     * error.toString() and query=cafe.
     */
    private fun logHandledError(
        hit: TelemetryContext,
        error: Throwable,
        subSource: String,
        query: String? = null,
    ) {
        hit.logEvent(
            "handledErrors",
            buildMap {
                put(PARAM_SOURCE, SOURCE_SEARCH)
                put(PARAM_SUB_SOURCE, subSource)
                put(PARAM_ERROR, error.toString())
                if (query != null) {
                    put(PARAM_QUERY, query)
                }
            },
        )
    }

    private companion object {
        const val PARAM_SOURCE = "source"
        const val PARAM_SUB_SOURCE = "subSource"
        const val PARAM_ERROR = "error"
        const val PARAM_QUERY = "query"
        const val SOURCE_SEARCH = "SEARCH"
        const val SUB_SOURCE_GET_SEARCH_PLACE_DETAILS = "GET_SEARCH_PLACE_DETAILS"
        const val SUB_SOURCE_QUERY_SEARCH = "QUERY_SEARCH"
    }
}
