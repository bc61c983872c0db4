/*
 * Logs failures from profile editing as "handledErrors" analytics events with source PROFILE.
 * register() adds five lambdas to the injected bus, one per error event class. Each forwards the
 * event's Throwable and a sub-source to logHandledError, together with the TelemetryContext the
 * bus passes in. Four sub-sources are constants from the companion object; the no-local-user case
 * copies subSource from the event itself, so its value is set wherever that event is built. The
 * bus reference is the only state the class holds.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.profile.EditEmailError
import ro.weldanix.analytics.api.events.profile.EditNameError
import ro.weldanix.analytics.api.events.profile.EditPasswordError
import ro.weldanix.analytics.api.events.profile.EditPhoneNumberError
import ro.weldanix.analytics.api.events.profile.NoLocalUserError

class ProfileErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {
    /**
     * No handlers exist until this runs, and each call repeats all five registrations.
     */
    override fun register() {
        registerEditNameHandler(telemetryContextEventObserver)
        registerEditPhoneNumberHandler(telemetryContextEventObserver)
        registerEditEmailHandler(telemetryContextEventObserver)
        registerEditPasswordHandler(telemetryContextEventObserver)
        registerNoLocalUserHandler(telemetryContextEventObserver)
    }

    private fun registerEditEmailHandler(eventBus: EventBus) {
        eventBus.register(EditEmailError::class.java) { event: EditEmailError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_EDIT_EMAIL,
            )
        }
    }

    private fun registerEditNameHandler(eventBus: EventBus) {
        eventBus.register(EditNameError::class.java) { event: EditNameError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_EDIT_NAME,
            )
        }
    }

    private fun registerEditPasswordHandler(eventBus: EventBus) {
        eventBus.register(EditPasswordError::class.java) { event: EditPasswordError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_EDIT_PASSWORD,
            )
        }
    }

    private fun registerEditPhoneNumberHandler(eventBus: EventBus) {
        eventBus.register(EditPhoneNumberError::class.java) { event: EditPhoneNumberError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_EDIT_PHONE_NUMBER,
            )
        }
    }

    /**
     * Unlike the other four handlers, this one takes its sub-source from the event, so the record
     * carries whatever string the event was built with rather than one of this class's constants.
     * It imports the profile package's NoLocalUserError, which is a different class from the one
     * the authentication options handler uses.
     */
    private fun registerNoLocalUserHandler(eventBus: EventBus) {
        eventBus.register(NoLocalUserError::class.java) { event: NoLocalUserError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = event.subSource,
            )
        }
    }

    /**
     * Builds a three-entry map with the keys source, subSource and error. error.toString() gives
     * the exception class name, followed by its message when there is one.
     */
    private fun logHandledError(
        hit: TelemetryContext,
        error: Throwable,
        subSource: String,
    ) {
        hit.logEvent(
            "handledErrors",
            buildMap {
                put(PARAM_SOURCE, SOURCE_PROFILE)
                put(PARAM_SUB_SOURCE, subSource)
                put(PARAM_ERROR, error.toString())
            },
        )
    }

    /**
     * The companion object itself is public, but every constant in it is private, so no code
     * outside the class can read these values.
     */
    companion object {
        private const val PARAM_SOURCE = "source"
        private const val PARAM_SUB_SOURCE = "subSource"
        private const val PARAM_ERROR = "error"
        private const val SOURCE_PROFILE = "PROFILE"
        private const val SUB_SOURCE_EDIT_EMAIL = "EDIT_EMAIL"
        private const val SUB_SOURCE_EDIT_NAME = "EDIT_NAME"
        private const val SUB_SOURCE_EDIT_PASSWORD = "EDIT_PASSWORD"
        private const val SUB_SOURCE_EDIT_PHONE_NUMBER = "EDIT_PHONE_NUMBER"
    }
}
