/*
 * Records create-account failures as "handledErrors" analytics events. register() adds two lambdas
 * to the bus, and both go through logHandledError. That method sets source to CREATE_ACCOUNT and
 * sub-source to REGISTER for either event type, so the two records differ only in their error text
 * and in whether an email key is present.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.create_account.CreateAccountError
import ro.weldanix.analytics.api.events.create_account.MissingEmailError

class CreateAccountErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {
    override fun register() {
        registerCreateAccountHandler(telemetryContextEventObserver)
        registerMissingEmailHandler(telemetryContextEventObserver)
    }

    private fun registerCreateAccountHandler(eventBus: EventBus) {
        eventBus.register(CreateAccountError::class.java) { event: CreateAccountError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
            )
        }
    }

    /**
     * Only this path passes an email, and that value is stored under the email key of the logged
     * map.
     */
    private fun registerMissingEmailHandler(eventBus: EventBus) {
        eventBus.register(MissingEmailError::class.java) { event: MissingEmailError, context: TelemetryContext ->
            logHandledError(
                hit = context,
                error = event.error,
                oldEmail = event.email,
            )
        }
    }

    /**
     * oldEmail defaults to null, so the CreateAccountError path leaves the email key out entirely
     * instead of storing an empty or null value. A null event.email from MissingEmailError has the
     * same effect.
     */
    private fun logHandledError(
        hit: TelemetryContext,
        error: Throwable,
        oldEmail: String? = null,
    ) {
        hit.logEvent(
            "handledErrors",
            buildMap {
                put(PARAM_SOURCE, SOURCE_CREATE_ACCOUNT)
                put(PARAM_SUB_SOURCE, SUB_SOURCE_REGISTER)
                put(PARAM_ERROR, error.toString())
                if (oldEmail != null) {
                    put(PARAM_EMAIL, oldEmail)
                }
            },
        )
    }

    private companion object {
        const val PARAM_SOURCE = "source"
        const val PARAM_SUB_SOURCE = "subSource"
        const val PARAM_ERROR = "error"
        const val PARAM_EMAIL = "email"
        const val SOURCE_CREATE_ACCOUNT = "CREATE_ACCOUNT"
        const val SUB_SOURCE_REGISTER = "REGISTER"
    }
}
