/*
 * Records failures from the where-to flow as "handledErrors" telemetry. register() subscribes four
 * lambdas on the EventBus, one for each where_to_events class. Each lambda passes the event's
 * Throwable and a fixed sub-source to logHandledError. That helper writes exactly three entries:
 * source WHERE_TO, the sub-source and the error text. These records therefore carry no order id or
 * query.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.where_to_events.GenericLocationError
import ro.weldanix.analytics.api.events.where_to_events.NoLocationError
import ro.weldanix.analytics.api.events.where_to_events.ResendOrderError
import ro.weldanix.analytics.api.events.where_to_events.ReverseGeocodeError

class WhereToErrorHandler(private val telemetryContextEventObserver: EventBus) : ErrorHandler {

    override fun register() {
        registerReverseGeocodeError(telemetryContextEventObserver)
        registerGenericLocationError(telemetryContextEventObserver)
        registerNoLocationError(telemetryContextEventObserver)
        // This ResendOrderError is the where_to_events type, distinct from the one in
        // SyraRelErrorHandler, but both log RESEND_ORDER and differ only in source.
        registerResendOrderError(telemetryContextEventObserver)
    }

    private fun registerReverseGeocodeError(eventBus: EventBus) {
        // A ReverseGeocodeError logs source WHERE_TO, subSource REVERSE_GEOCODE and an error value
        // taken from event.error.toString().
        eventBus.register(ReverseGeocodeError::class.java) { event: ReverseGeocodeError, context: TelemetryContext ->
            context.logHandledError(event.error, PAYLOAD_PARAM_VALUE_REVERSE_GEOCODE)
        }
    }

    private fun registerGenericLocationError(eventBus: EventBus) {
        // GenericLocationError and NoLocationError are told apart only by their sub-source values.
        eventBus.register(GenericLocationError::class.java) { event: GenericLocationError, context: TelemetryContext ->
            context.logHandledError(event.error, PAYLOAD_PARAM_VALUE_GENERIC_LOCATION)
        }
    }

    private fun registerNoLocationError(eventBus: EventBus) {
        eventBus.register(NoLocationError::class.java) { event: NoLocationError, context: TelemetryContext ->
            context.logHandledError(event.error, PAYLOAD_PARAM_VALUE_NO_LOCATION)
        }
    }

    private fun registerResendOrderError(eventBus: EventBus) {
        eventBus.register(ResendOrderError::class.java) { event: ResendOrderError, context: TelemetryContext ->
            context.logHandledError(event.error, PAYLOAD_PARAM_VALUE_RESEND_ORDER)
        }
    }

    /**
     * error is a non-null Throwable, so every where-to record holds that Throwable's toString(),
     * and paramValue is stored as subSource.
     */
    private fun TelemetryContext.logHandledError(
        error: Throwable,
        paramValue: String
    ) {
        logEvent(HANDLED_ERRORS, buildMap {
            put(PAYLOAD_PARAM_KEY_SOURCE, PAYLOAD_PARAM_VALUE_WHERE_TO)
            put(PAYLOAD_PARAM_KEY_SUB_SOURCE, paramValue)
            put(PAYLOAD_PARAM_KEY_ERROR, error.toString())
        })
    }

    /**
     * These constants are private to this class, so changing RESEND_ORDER here does not change the
     * driver-lookup handler's value of the same name.
     */
    private companion object {
        const val HANDLED_ERRORS = "handledErrors"
        const val PAYLOAD_PARAM_KEY_SOURCE = "source"
        const val PAYLOAD_PARAM_KEY_SUB_SOURCE = "subSource"
        const val PAYLOAD_PARAM_KEY_ERROR = "error"
        const val PAYLOAD_PARAM_VALUE_WHERE_TO = "WHERE_TO"
        const val PAYLOAD_PARAM_VALUE_REVERSE_GEOCODE = "REVERSE_GEOCODE"
        const val PAYLOAD_PARAM_VALUE_GENERIC_LOCATION = "GENERIC_LOCATION"
        const val PAYLOAD_PARAM_VALUE_NO_LOCATION = "NO_LOCATION"
        const val PAYLOAD_PARAM_VALUE_RESEND_ORDER = "RESEND_ORDER"
    }

}
