/*
 * Logs order-lookup error events from the event bus as "handledErrors" telemetry events tagged
 * with source "ORDER_LOOKUP". register() subscribes one callback per event class. Each handle
 * method maps its event to a sub-source tag and chooses which event fields to pass to
 * logHandledError. logHandledError assembles the parameter map and logs it through the
 * TelemetryContext supplied with the event. Only the cancel-order and order-end handlers add extra
 * keys, and the two invalid-params handlers pass no Throwable.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.order_lookup_events.CancelOrderError
import ro.weldanix.analytics.api.events.order_lookup_events.FetchPaymentPreferenceError
import ro.weldanix.analytics.api.events.order_lookup_events.InvalidClientPickedUpEventParamsError
import ro.weldanix.analytics.api.events.order_lookup_events.InvalidOrderEndEventParamsError

class OrderLookupErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {

    private fun registerCancelOrderError(eventBus: EventBus) = eventBus.register(CancelOrderError::class.java) { event, context ->
        handleCancelOrderError(event, context)
    }

    /**
     * This is the only handler that forwards the order id, so only CANCEL_ORDER events get an
     * order_id key.
     */
    private fun handleCancelOrderError(
        event: CancelOrderError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "CANCEL_ORDER", event.orderId)

    private fun registerFetchPaymentPreferenceError(eventBus: EventBus) = eventBus.register(FetchPaymentPreferenceError::class.java) { event, context ->
        handleFetchPaymentPreferenceError(event, context)
    }

    private fun handleFetchPaymentPreferenceError(
        event: FetchPaymentPreferenceError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "FETCH_PAYMENT_PREFERENCE")

    private fun registerInvalidClientPickedUpError(eventBus: EventBus) = eventBus.register(InvalidClientPickedUpEventParamsError::class.java) { event, context ->
        handleInvalidClientPickedUpError(event, context)
    }

    /**
     * The event's fields are not read and no error is passed, so the error parameter becomes the
     * string "null", because Kotlin's toString() on a null receiver yields that.
     */
    private fun handleInvalidClientPickedUpError(
        event: InvalidClientPickedUpEventParamsError,
        context: TelemetryContext
    ) = logHandledError(context, subSource = "INVALID_CLIENT_PICKED_UP_EVENT_PARAMS_ERROR")

    private fun registerInvalidOrderEndError(eventBus: EventBus) = eventBus.register(InvalidOrderEndEventParamsError::class.java) { event, context ->
        handleInvalidOrderEndError(event, context)
    }

    /**
     * Passes the order end reason's name instead of a Throwable, so the map gets order_end_reason
     * and an error value of "null".
     */
    private fun handleInvalidOrderEndError(
        event: InvalidOrderEndEventParamsError,
        context: TelemetryContext
    ) = logHandledError(context, subSource = "INVALID_ORDER_END_EVENT_PARAMS_ERROR", orderEndReason = event.orderEndReason.name)

    /**
     * Optional keys are added only when non-null. For example, a CancelOrderError with orderId
     * "A1" yields {source=ORDER_LOOKUP, subSource=CANCEL_ORDER, error=<error text>, order_id=A1},
     * while FETCH_PAYMENT_PREFERENCE events carry just the first three keys.
     */
    private fun logHandledError(
        context: TelemetryContext,
        error: Throwable? = null,
        subSource: String,
        orderId: String? = null,
        orderEndReason: String? = null
    ) = context.logEvent(
        HANDLED_ERROR_EVENT,
        buildMap {
            put(SOURCE_PARAM, ORDER_LOOKUP_EVENTS_EVENT_SOURCE_VALUE)
            put(SUB_SOURCE_PARAM, subSource)
            put(ERROR_PARAM, error.toString())
            orderId?.let {
                put(ORDER_ID_PARAM, it)
            }
            orderEndReason?.let {
                put(ORDER_END_REASON_PARAM, it)
            }
        }
    )

    override fun register() {
        registerFetchPaymentPreferenceError(telemetryContextEventObserver)
        registerCancelOrderError(telemetryContextEventObserver)
        registerInvalidClientPickedUpError(telemetryContextEventObserver)
        registerInvalidOrderEndError(telemetryContextEventObserver)
    }

    private companion object {
        const val HANDLED_ERROR_EVENT = "handledErrors"
        const val SOURCE_PARAM = "source"
        const val SUB_SOURCE_PARAM = "subSource"
        const val ERROR_PARAM = "error"
        const val ORDER_ID_PARAM = "order_id"
        const val ORDER_END_REASON_PARAM = "order_end_reason"
        const val ORDER_LOOKUP_EVENTS_EVENT_SOURCE_VALUE = "ORDER_LOOKUP"
    }
}
