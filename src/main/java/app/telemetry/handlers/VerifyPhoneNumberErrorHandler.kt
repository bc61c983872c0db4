/*
 * Turns four kinds of phone-number verification errors into "handledErrors" analytics events.
 * register() gives the injected bus one lambda per event class. Each lambda passes the event's
 * Throwable, the TelemetryContext supplied by the bus and a constant sub-source to
 * logHandledError, which stamps every record with the source value VALIDATE_PHONE_NUMBER. The
 * class holds no state beyond the bus reference, and no handlers are in place until register() has
 * been called.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.verify_phone_number_events.ActivateUserError
import ro.weldanix.analytics.api.events.verify_phone_number_events.OtherAuthenticationExceptionError
import ro.weldanix.analytics.api.events.verify_phone_number_events.SmsCodeStateError
import ro.weldanix.analytics.api.events.verify_phone_number_events.UpdateUserError

class VerifyPhoneNumberErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {
    /**
     * The registration order here differs from the order in which the private methods are
     * declared; only this order reaches the bus. Each call to register() repeats all four
     * registrations.
     */
    override fun register() {
        registerSmsCodeStateHandler(telemetryContextEventObserver)
        registerActivateUserHandler(telemetryContextEventObserver)
        registerUpdateUserHandler(telemetryContextEventObserver)
        registerOtherAuthenticationHandler(telemetryContextEventObserver)
    }

    private fun registerActivateUserHandler(eventBus: EventBus) {
        eventBus.register(ActivateUserError::class.java) { event: ActivateUserError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_ACTIVATE_USER,
            )
        }
    }

    /**
     * Maps OtherAuthenticationExceptionError to OTHER_AUTH_EXCEPTION. Like COMBINE_SMS_CODE_STATE,
     * its name and value lack the SUB_SOURCE_ prefix that the activate-user and update-user
     * constants carry inside their stored values.
     */
    private fun registerOtherAuthenticationHandler(eventBus: EventBus) {
        eventBus.register(OtherAuthenticationExceptionError::class.java) { event: OtherAuthenticationExceptionError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = OTHER_AUTH_EXCEPTION,
            )
        }
    }

    private fun registerSmsCodeStateHandler(eventBus: EventBus) {
        eventBus.register(SmsCodeStateError::class.java) { event: SmsCodeStateError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = COMBINE_SMS_CODE_STATE,
            )
        }
    }

    private fun registerUpdateUserHandler(eventBus: EventBus) {
        eventBus.register(UpdateUserError::class.java) { event: UpdateUserError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_UPDATE_USER,
            )
        }
    }

    /**
     * Every record has exactly three keys. Since source never changes in this class, the four
     * error kinds can be told apart only by subSource.
     */
    private fun logHandledError(
        hit: TelemetryContext,
        error: Throwable,
        subSource: String,
    ) {
        hit.logEvent(
            "handledErrors",
            buildMap {
                put(PARAM_SOURCE, SOURCE_VALIDATE_PHONE_NUMBER)
                put(PARAM_SUB_SOURCE, subSource)
                put(PARAM_ERROR, error.toString())
            },
        )
    }

    /**
     * Anything that matches these records must use the literal values, including the prefix in
     * strings such as "SUB_SOURCE_ACTIVATE_USER", not the shorter event names.
     */
    private companion object {
        const val PARAM_SOURCE = "source"
        const val PARAM_SUB_SOURCE = "subSource"
        const val PARAM_ERROR = "error"
        const val SOURCE_VALIDATE_PHONE_NUMBER = "VALIDATE_PHONE_NUMBER"
        const val SUB_SOURCE_ACTIVATE_USER = "SUB_SOURCE_ACTIVATE_USER"
        const val SUB_SOURCE_UPDATE_USER = "SUB_SOURCE_UPDATE_USER"
        const val OTHER_AUTH_EXCEPTION = "OTHER_AUTH_EXCEPTION"
        const val COMBINE_SMS_CODE_STATE = "COMBINE_SMS_CODE_STATE"
    }
}
