/*
 * Listens for LoginError events on the event bus once register is called. Each event is logged as
 * a handledErrors telemetry event, tagged with a fixed login source and sub-source and the error's
 * text.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.login_events.LoginError
import telemetry.ErrorHandler

/**
 * Reports login errors as handled-error telemetry events.
 */
class LoginErrorReporter(
    private val telemetryContextEventObserver: EventBus
) : ErrorHandler {
    private companion object;

    /**
     * Nothing is reported until this runs.
     */
    override fun register() {
        telemetryContextEventObserver.register(LoginError::class.java) { event, context ->
            handleLoginError(event, context)
        }
    }

    private fun handleLoginError(event: LoginError, context: TelemetryContext) {
        reportError(context, event.error)
    }

    /**
     * The error value is the throwable's toString, meaning its class name and message but not its
     * stack trace.
     */
    private fun reportError(context: TelemetryContext, e: Throwable) {
        context.logEvent(
            "handledErrors",
            buildMap {
                put("source", "LOGIN")
                put("subSource", "EXECUTE_LOGIN")
                put("error", e.toString())
            })
    }
}
