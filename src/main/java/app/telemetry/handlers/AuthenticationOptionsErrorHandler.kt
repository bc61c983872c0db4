/*
 * Turns three kinds of error events from the authentication options flow into analytics records.
 * register() gives the injected EventBus one lambda per event class. Each lambda takes the
 * Throwable out of its event and passes it to logHandledError, along with the TelemetryContext the
 * bus supplies and a fixed sub-source tag; logHandledError then writes a single "handledErrors"
 * event. The class holds no state beyond the bus reference, so nothing is registered until
 * register() runs, and a second call passes every lambda to the bus again.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.authentication_options_events.FacebookAuthRetryAttempt
import ro.weldanix.analytics.api.events.authentication_options_events.NoLocalUserError
import ro.weldanix.analytics.api.events.authentication_options_events.SignInWithFacebookError

class AuthenticationOptionsErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {
    /**
     * Nothing is logged for these events until this has run; the three registrations do not depend
     * on each other, so their order only sets the order in which the bus receives them.
     */
    override fun register() {
        registerNoLocalUserHandler(telemetryContextEventObserver)
        registerSignInWithFacebookHandler(telemetryContextEventObserver)
        registerFacebookRetryHandler(telemetryContextEventObserver)
    }

    private fun registerFacebookRetryHandler(eventBus: EventBus) {
        eventBus.register(FacebookAuthRetryAttempt::class.java) { event: FacebookAuthRetryAttempt, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_FACEBOOK_AUTH_RETRY_ATTEMPT,
            )
        }
    }

    private fun registerNoLocalUserHandler(eventBus: EventBus) {
        eventBus.register(NoLocalUserError::class.java) { event: NoLocalUserError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_NO_LOCAL_USER,
            )
        }
    }

    private fun registerSignInWithFacebookHandler(eventBus: EventBus) {
        eventBus.register(SignInWithFacebookError::class.java) { event: SignInWithFacebookError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                subSource = SUB_SOURCE_SIGN_IN_WITH_FACEBOOK,
            )
        }
    }

    /**
     * Every record from this class has the same source value, so the three cases differ only in
     * subSource. error.toString() keeps the exception class name and message: an IOException with
     * message "timeout" is stored as "java.io.IOException: timeout".
     */
    private fun logHandledError(
        hit: TelemetryContext,
        error: Throwable,
        subSource: String,
    ) {
        hit.logEvent(
            "handledErrors",
            buildMap {
                put(PARAM_SOURCE, SOURCE_AUTHENTICATION_OPTIONS)
                put(PARAM_SUB_SOURCE, subSource)
                put(PARAM_ERROR, error.toString())
            },
        )
    }

    /**
     * The key strings match those in the other handler classes, so every "handledErrors" record
     * uses the same source, subSource and error keys.
     */
    private companion object {
        const val PARAM_SOURCE = "source"
        const val PARAM_SUB_SOURCE = "subSource"
        const val PARAM_ERROR = "error"
        const val SOURCE_AUTHENTICATION_OPTIONS = "AUTHENTICATION_OPTIONS"
        const val SUB_SOURCE_FACEBOOK_AUTH_RETRY_ATTEMPT = "FACEBOOK_AUTH_RETRY_ATTEMPT"
        const val SUB_SOURCE_NO_LOCAL_USER = "NO_LOCAL_USER"
        const val SUB_SOURCE_SIGN_IN_WITH_FACEBOOK = "SIGN_IN_WITH_FACEBOOK"
    }
}
