/*
 * Reports failures raised by the messaging helper as "handledErrors" telemetry. register()
 * subscribes a single lambda for FCMMessageHelperError on the EventBus. Each delivered event
 * becomes one logEvent call with a fixed source and the error's toString(), and no sub-source is
 * written.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.fiebase_messaging_events.FCMMessageHelperError

class FirebaseMessagingErrorHandler(private val telemetryContextEventObserver: EventBus) : ErrorHandler {

    override fun register() {
        registerFcmMessageHelperError(telemetryContextEventObserver)
    }

    private fun registerFcmMessageHelperError(eventBus: EventBus) {
        // The map is built inline, so only the source and error keys are sent.
        eventBus.register(FCMMessageHelperError::class.java) { event: FCMMessageHelperError, context: TelemetryContext ->
            context.logEvent(HANDLED_ERRORS, buildMap {
                put(PAYLOAD_PARAM_KEY_SOURCE, PAYLOAD_PARAM_VALUE_SOURCE_FIREBASE_MESSAGING_SERVICE)
                put(PAYLOAD_PARAM_KEY_ERROR, event.error.toString())
            })
        }
    }

    private companion object {
        const val HANDLED_ERRORS = "handledErrors"
        const val PAYLOAD_PARAM_KEY_SOURCE = "source"
        const val PAYLOAD_PARAM_KEY_ERROR = "error"
        const val PAYLOAD_PARAM_VALUE_SOURCE_FIREBASE_MESSAGING_SERVICE = "SOURCE_FIREBASE_MESSAGING_SERVICE"
    }
}
