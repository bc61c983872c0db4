/*
 * Registers two handlers on the given EventBus that copy general app events into the telemetry
 * context. An app-started event first flushes background events and then writes each of its params
 * as a context key. An authenticated-user event only writes its params.
 */
package telemetry

import app.eventbus.EventBus
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.app_general_events.AppStartedEvent
import ro.weldanix.analytics.api.events.app_general_events.AuthenticatedUserEvent

/**
 * Registers the telemetry context updates for the general app events.
 */
class TelemetryRegistrar(
    private val telemetryContextEventObserver: EventBus
): ErrorHandler {

    override fun register() {
        with(telemetryContextEventObserver) {
            registerAppStarted()
            registerAuthenticatedUser()
        }
    }

    private fun EventBus.registerAppStarted() {
        // Flushing runs before the params are applied, so the new keys are set only after the
        // flush.
        register(AppStartedEvent::class.java) { event, context ->
            context.flushEvents()
            context.applyParams(event.params)
        }
    }

    private fun EventBus.registerAuthenticatedUser() {
        register(AuthenticatedUserEvent::class.java) { event, context ->
            context.applyParams(event.params)
        }
    }

    private fun TelemetryContext.flushEvents() {
        flushBackgroundEvents()
    }

    private fun TelemetryContext.applyParams(params: Map<String, String>) {
        // Each map entry becomes one setKey call on the context, and an empty map sets nothing.
        params.forEach { setKey(it.key, it.value) }
    }
}
