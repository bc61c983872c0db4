/*
 * Turns favorite-location failure events into "handledErrors" telemetry records. register()
 * subscribes one lambda per event class on the injected EventBus. When the bus delivers an event
 * together with a TelemetryContext, that lambda picks a sub-source and passes fields to
 * logHandledError, which builds the payload map and calls logEvent. Every record carries source
 * FAVORITE_LOCATIONS and an error entry; subSource and query appear only when they are supplied.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.favorite_location_events.AddAddressToFavoritesError
import ro.weldanix.analytics.api.events.favorite_location_events.DeleteAddressError
import ro.weldanix.analytics.api.events.favorite_location_events.GetCompleteAddressError
import ro.weldanix.analytics.api.events.favorite_location_events.InvalidConfirmLocationState
import ro.weldanix.analytics.api.events.favorite_location_events.InvalidNotImplementedState
import ro.weldanix.analytics.api.events.favorite_location_events.QuerySearchError

class FavoriteLocationErrorHandler(private val telemetryContextEventObserver: EventBus) : ErrorHandler {

    override fun register() {
        registerAddAddressToFavoritesError(telemetryContextEventObserver)
        registerInvalidConfirmLocationState(telemetryContextEventObserver)
        registerInvalidNotImplementedState(telemetryContextEventObserver)
        registerQuerySearchError(telemetryContextEventObserver)
        registerGetCompleteAddressError(telemetryContextEventObserver)
        registerDeleteAddressError(telemetryContextEventObserver)
    }

    private fun registerAddAddressToFavoritesError(eventBus: EventBus) {
        // The sub-source is taken from the event itself rather than from a constant, so its value
        // is whatever the emitter set.
        eventBus.register(AddAddressToFavoritesError::class.java) { event: AddAddressToFavoritesError, context: TelemetryContext ->
            context.logHandledError(event.subSource, event.error)
        }
    }

    private fun registerInvalidConfirmLocationState(eventBus: EventBus) {
        // The event instance is ignored and no Throwable is passed, so the record's error entry is
        // the string "null".
        eventBus.register(InvalidConfirmLocationState::class.java) { _: InvalidConfirmLocationState, context: TelemetryContext ->
            context.logHandledError(PAYLOAD_PARAM_VALUE_CHOOSE_ON_MAP)
        }
    }

    private fun registerInvalidNotImplementedState(eventBus: EventBus) {
        // Shares the CHOOSE_ON_MAP sub-source with InvalidConfirmLocationState, so the two records
        // differ only in their error text.
        eventBus.register(InvalidNotImplementedState::class.java) { event: InvalidNotImplementedState, context: TelemetryContext ->
            context.logHandledError(PAYLOAD_PARAM_VALUE_CHOOSE_ON_MAP, event.error)
        }
    }

    private fun registerQuerySearchError(eventBus: EventBus) {
        // Only handler that fills query: a failed search for "abc" logs source FAVORITE_LOCATIONS,
        // subSource SEARCH_FAVORITE_LOCATION, the error's toString() and query "abc".
        eventBus.register(QuerySearchError::class.java) { event: QuerySearchError, context: TelemetryContext ->
            context.logHandledError(
                PAYLOAD_PARAM_VALUE_SEARCH_FAVORITE_LOCATION, event.error,
                event.query
            )
        }
    }

    private fun registerGetCompleteAddressError(eventBus: EventBus) {
        // Uses the same sub-source as QuerySearchError but passes no query, so the two are told
        // apart only by whether the query key is present.
        eventBus.register(GetCompleteAddressError::class.java) { event: GetCompleteAddressError, context: TelemetryContext ->
            context.logHandledError(
                PAYLOAD_PARAM_VALUE_SEARCH_FAVORITE_LOCATION,
                event.error
            )
        }
    }

    private fun registerDeleteAddressError(eventBus: EventBus) {
        // Named arguments let error be written before subSource, even though the signature lists
        // subSource first.
        eventBus.register(DeleteAddressError::class.java) { event: DeleteAddressError, context: TelemetryContext ->
            context.logHandledError(error = event.error, subSource = event.subSource)
        }
    }

    /**
     * All parameters default to null. error goes through the nullable toString(), so a missing
     * Throwable still gives an error entry with the value "null". A null subSource or query leaves
     * its key out entirely.
     */
    private fun TelemetryContext.logHandledError(
        subSource: String? = null,
        error: Throwable? = null,
        query: String? = null
    ) {
        logEvent(HANDLED_ERRORS, buildMap {
            put(PAYLOAD_PARAM_KEY_SOURCE, PAYLOAD_PARAM_VALUE_FAVORITE_LOCATIONS)
            subSource?.let {
                put(PAYLOAD_PARAM_KEY_SUB_SOURCE, subSource)
            }
            put(PAYLOAD_PARAM_KEY_ERROR, error.toString())
            if(query != null) {
                put(PAYLOAD_PARAM_KEY_QUERY, query)
            }
        })
    }

    companion object {
        private const val HANDLED_ERRORS = "handledErrors"
        private const val PAYLOAD_PARAM_KEY_SOURCE = "source"
        private const val PAYLOAD_PARAM_KEY_SUB_SOURCE = "subSource"
        private const val PAYLOAD_PARAM_KEY_ERROR = "error"
        private const val PAYLOAD_PARAM_KEY_QUERY = "query"
        private const val PAYLOAD_PARAM_VALUE_FAVORITE_LOCATIONS = "FAVORITE_LOCATIONS"
        private const val PAYLOAD_PARAM_VALUE_CHOOSE_ON_MAP = "CHOOSE_ON_MAP"
        private const val PAYLOAD_PARAM_VALUE_SEARCH_FAVORITE_LOCATION = "SEARCH_FAVORITE_LOCATION"
    }

}
