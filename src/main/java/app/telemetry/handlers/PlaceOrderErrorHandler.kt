/*
 * Converts place-order error events from the event bus into "handledErrors" telemetry events with
 * source "PLACE_ORDER". register() subscribes one callback per event class on the injected
 * EventBus. Each handle method fixes a sub-source tag and forwards the event's error, and
 * logHandledError builds the three-entry parameter map and logs it through the TelemetryContext
 * the bus passes in. The FetchPaymentPreferenceError here is the place_order_events class,
 * distinct from the same-named order-lookup event.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.place_order_events.FetchPaymentPreferenceError
import ro.weldanix.analytics.api.events.place_order_events.FetchRideInfoError
import ro.weldanix.analytics.api.events.place_order_events.InvalidPlaceOrderStartedEventParamsError
import ro.weldanix.analytics.api.events.place_order_events.PlaceOrderError

class PlaceOrderErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {

    private fun registerFetchPaymentPreferenceError(eventBus: EventBus) = eventBus.register(FetchPaymentPreferenceError::class.java) { event, context ->
        handleFetchPaymentPreferenceError(event, context)
    }

    private fun handleFetchPaymentPreferenceError(
        event: FetchPaymentPreferenceError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "FETCH_PAYMENT_PREFERENCE")

    private fun registerFetchRideInfoError(eventBus: EventBus) = eventBus.register(FetchRideInfoError::class.java) { event, context ->
        handleFetchRideInfoError(event, context)
    }

    private fun handleFetchRideInfoError(
        event: FetchRideInfoError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "FETCH_RIDE_INFO")

    private fun registerInvalidPlaceOrderStartedError(eventBus: EventBus) = eventBus.register(InvalidPlaceOrderStartedEventParamsError::class.java) { event, context ->
        handleInvalidPlaceOrderStartedError(event, context)
    }

    /**
     * The event's fields are unused and no error is passed, so the logged error value is the
     * string "null".
     */
    private fun handleInvalidPlaceOrderStartedError(
        event: InvalidPlaceOrderStartedEventParamsError,
        context: TelemetryContext
    ) = logHandledError(context, subSource = "INVALID_PLACE_ORDER_STARTED_EVENT_PARAMS_ERROR")

    private fun registerPlaceOrderError(eventBus: EventBus) = eventBus.register(PlaceOrderError::class.java) { event, context ->
        handlePlaceOrderError(event, context)
    }

    /**
     * This event is tagged EXECUTE_PLACE_ORDER rather than with a name that matches its class.
     */
    private fun handlePlaceOrderError(
        event: PlaceOrderError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "EXECUTE_PLACE_ORDER")

    /**
     * error defaults to null and comes before subSource, so callers that omit it must name
     * subSource. For example, a FetchRideInfoError whose error prints "E" logs
     * {source=PLACE_ORDER, subSource=FETCH_RIDE_INFO, error=E}.
     */
    private fun logHandledError(
        context: TelemetryContext,
        error: Throwable? = null,
        subSource: String
    ) = context.logEvent(
        HANDLED_ERROR_EVENT,
        buildMap {
            put(SOURCE_PARAM, PLACE_ORDER_EVENTS_EVENT_SOURCE_VALUE)
            put(SUB_SOURCE_PARAM, subSource)
            put(ERROR_PARAM, error.toString())
        }
    )

    /**
     * Registers the four subscriptions on the constructor's bus, and the handlers do nothing until
     * this runs.
     */
    override fun register() {
        registerPlaceOrderError(telemetryContextEventObserver)
        registerFetchPaymentPreferenceError(telemetryContextEventObserver)
        registerFetchRideInfoError(telemetryContextEventObserver)
        registerInvalidPlaceOrderStartedError(telemetryContextEventObserver)
    }

    private companion object {
        const val HANDLED_ERROR_EVENT = "handledErrors"
        const val SOURCE_PARAM = "source"
        const val SUB_SOURCE_PARAM = "subSource"
        const val ERROR_PARAM = "error"
        const val PLACE_ORDER_EVENTS_EVENT_SOURCE_VALUE = "PLACE_ORDER"
    }
}
