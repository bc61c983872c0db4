/*
 * Logs driver-lookup failures as "handledErrors" telemetry under source DRIVER_LOOKUP. register()
 * subscribes six lambdas on the EventBus, each tied to one event class. Every lambda hands the
 * delivered TelemetryContext and its chosen fields to logHandledError. That helper always writes
 * source, subSource and error, and adds order_id or order_end_reason only when the caller provides
 * them, so the shape of the payload depends on which event fired.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.driver_lookup_events.AcceptDriverError
import ro.weldanix.analytics.api.events.driver_lookup_events.CancelOrderError
import ro.weldanix.analytics.api.events.driver_lookup_events.InvalidDriverAcceptedEventParamsError
import ro.weldanix.analytics.api.events.driver_lookup_events.InvalidDriverAnnouncedEventParamsError
import ro.weldanix.analytics.api.events.driver_lookup_events.InvalidOrderEndEventParamsError
import ro.weldanix.analytics.api.events.driver_lookup_events.ResendOrderError

class SyraRelErrorHandler(private val telemetryContextEventObserver: EventBus) : ErrorHandler {

    /**
     * The registration order differs from the order of the declarations below; each call
     * subscribes a different event class.
     */
    override fun register() {
        registerCancelOrderError(telemetryContextEventObserver)
        registerAcceptDriverError(telemetryContextEventObserver)
        registerResendOrderError(telemetryContextEventObserver)
        registerInvalidDriverAcceptedEvent(telemetryContextEventObserver)
        registerInvalidDriverAnnouncedEvent(telemetryContextEventObserver)
        registerInvalidOrderEndEvent(telemetryContextEventObserver)
    }

    private fun registerAcceptDriverError(eventBus: EventBus) {
        // Accept and cancel failures both attach the event's orderId; resend failures do not.
        eventBus.register(AcceptDriverError::class.java) { event: AcceptDriverError, context: TelemetryContext ->
            logHandledError(context, event.error, PAYLOAD_PARAM_VALUE_ACCEPT_DRIVER, event.orderId)
        }
    }

    private fun registerCancelOrderError(eventBus: EventBus) {
        eventBus.register(CancelOrderError::class.java) { event: CancelOrderError, context: TelemetryContext ->
            logHandledError(context, event.error, PAYLOAD_PARAM_VALUE_CANCEL_ORDER, event.orderId)
        }
    }

    private fun registerInvalidDriverAcceptedEvent(eventBus: EventBus) {
        // The event instance is unused and no error is passed, so the error entry reads "null" and
        // only the sub-source identifies this record.
        eventBus.register(InvalidDriverAcceptedEventParamsError::class.java) { _: InvalidDriverAcceptedEventParamsError, context: TelemetryContext ->
            logHandledError(
                context,
                subSource = PAYLOAD_PARAM_VALUE_INVALID_DRIVER_ACCEPTED_EVENT_PARAMS_ERROR
            )
        }
    }

    private fun registerInvalidDriverAnnouncedEvent(eventBus: EventBus) {
        // Like the accepted-event handler, this one logs no error and no order id; only its
        // sub-source constant differs.
        eventBus.register(InvalidDriverAnnouncedEventParamsError::class.java) { _: InvalidDriverAnnouncedEventParamsError, context: TelemetryContext ->
            logHandledError(
                context,
                subSource = PAYLOAD_PARAM_VALUE_INVALID_DRIVER_ANNOUNCED_EVENT_PARAMS_ERROR
            )
        }
    }

    private fun registerInvalidOrderEndEvent(eventBus: EventBus) {
        // The event carries no error. Its orderEndReason is logged by name under order_end_reason,
        // next to an error entry of "null".
        eventBus.register(InvalidOrderEndEventParamsError::class.java) { event: InvalidOrderEndEventParamsError, context: TelemetryContext ->
            logHandledError(
                context,
                subSource = PAYLOAD_PARAM_VALUE_INVALID_ORDER_END_EVENT_PARAMS_ERROR,
                orderEndReason = event.orderEndReason.name
            )
        }
    }

    private fun registerResendOrderError(eventBus: EventBus) {
        // Passes the sub-source positionally as the third argument and leaves orderId null, so no
        // order_id key is written.
        eventBus.register(ResendOrderError::class.java) { event: ResendOrderError, context: TelemetryContext ->
            logHandledError(context, event.error, PAYLOAD_PARAM_VALUE_RESEND_ORDER)
        }
    }

    /**
     * A plain function that takes the context explicitly, not an extension. subSource has no
     * default and must always be given. error defaults to null and goes through the nullable
     * toString(), which gives "null" when it is absent. For example, an AcceptDriverError with
     * orderId "42" produces source DRIVER_LOOKUP, subSource ACCEPT_DRIVER, the error text and
     * order_id "42".
     */
    private fun logHandledError(
        context: TelemetryContext,
        error: Throwable? = null,
        subSource: String,
        orderId: String? = null,
        orderEndReason: String? = null
    ) {
        context.logEvent(HANDLED_ERRORS, buildMap {
            put(PAYLOAD_PARAM_KEY_SOURCE, PAYLOAD_PARAM_VALUE_DRIVER_LOOKUP)
            put(PAYLOAD_PARAM_KEY_SUB_SOURCE, subSource)
            put(PAYLOAD_PARAM_KEY_ERROR, error.toString())
            if (orderId != null) {
                put(PAYLOAD_PARAM_KEY_ORDER_ID, orderId)
            }
            if (orderEndReason != null) {
                put(PAYLOAD_PARAM_KEY_ORDER_END_REASON, orderEndReason)
            }
        })
    }

    private companion object {
        const val HANDLED_ERRORS = "handledErrors"
        const val PAYLOAD_PARAM_KEY_SOURCE = "source"
        const val PAYLOAD_PARAM_KEY_SUB_SOURCE = "subSource"
        const val PAYLOAD_PARAM_KEY_ERROR = "error"
        /**
         * Unlike subSource, these two keys are snake_case, and consumers must match them exactly.
         */
        const val PAYLOAD_PARAM_KEY_ORDER_ID = "order_id"
        const val PAYLOAD_PARAM_KEY_ORDER_END_REASON = "order_end_reason"
        const val PAYLOAD_PARAM_VALUE_DRIVER_LOOKUP = "DRIVER_LOOKUP"
        const val PAYLOAD_PARAM_VALUE_ACCEPT_DRIVER = "ACCEPT_DRIVER"
        const val PAYLOAD_PARAM_VALUE_CANCEL_ORDER = "CANCEL_ORDER"
        const val PAYLOAD_PARAM_VALUE_RESEND_ORDER = "RESEND_ORDER"
        const val PAYLOAD_PARAM_VALUE_INVALID_DRIVER_ACCEPTED_EVENT_PARAMS_ERROR =
            "INVALID_DRIVER_ACCEPTED_EVENT_PARAMS_ERROR"
        const val PAYLOAD_PARAM_VALUE_INVALID_DRIVER_ANNOUNCED_EVENT_PARAMS_ERROR =
            "INVALID_DRIVER_ANNOUNCED_EVENT_PARAMS_ERROR"
        const val PAYLOAD_PARAM_VALUE_INVALID_ORDER_END_EVENT_PARAMS_ERROR =
            "INVALID_ORDER_END_EVENT_PARAMS_ERROR"
    }

}
