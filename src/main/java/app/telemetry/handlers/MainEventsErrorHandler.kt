/*
 * Turns four startup-related error events from the event bus into one "handledErrors" telemetry
 * event each. register() subscribes one callback per event class on the injected EventBus. When an
 * event fires, its handle method picks a fixed sub-source tag and passes the event's error,
 * together with the TelemetryContext delivered by the bus, to logHandledError. That method builds
 * the parameter map and logs it through the context. The class keeps no state besides the bus
 * reference, and nothing is logged until register() has been called.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.main_events.GetLocalUserError
import ro.weldanix.analytics.api.events.main_events.InitError
import ro.weldanix.analytics.api.events.main_events.NoLocalUserError
import ro.weldanix.analytics.api.events.main_events.SetDeviceInfoError

class MainEventsErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {

    private fun registerGetLocalUserError(eventBus: EventBus) = eventBus.register(GetLocalUserError::class.java) { event, context ->
        handleGetLocalUserError(event, context)
    }

    private fun handleGetLocalUserError(
        event: GetLocalUserError,
        context: TelemetryContext,
    ) = logHandledError(context, event.error, "GET_LOCAL_USER")

    private fun registerInitError(eventBus: EventBus) = eventBus.register(InitError::class.java) { event, context ->
        handleInitError(event, context)
    }

    private fun handleInitError(
        event: InitError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "INIT")

    private fun registerNoLocalUserError(eventBus: EventBus) = eventBus.register(NoLocalUserError::class.java) { event, context ->
        handleNoLocalUserError(event, context)
    }

    private fun handleNoLocalUserError(
        event: NoLocalUserError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "NO_LOCAL_USER")

    private fun registerSetDeviceInfoError(eventBus: EventBus) = eventBus.register(SetDeviceInfoError::class.java) { event, context ->
        handleSetDeviceInfoError(event, context)
    }

    private fun handleSetDeviceInfoError(
        event: SetDeviceInfoError,
        context: TelemetryContext
    ) = logHandledError(context, event.error, "SET_DEVICE_INFO")

    /**
     * Every event logged here carries source "MAIN", the caller's sub-source and the error's
     * toString(). For example, an InitError whose error prints as "java.io.IOException: x" logs
     * {source=MAIN, subSource=INIT, error=java.io.IOException: x}.
     */
    private fun logHandledError(
        context: TelemetryContext,
        error: Throwable,
        subSource: String
    ) = context.logEvent(
        HANDLED_ERROR_EVENT,
        buildMap {
            put(SOURCE_PARAM, MAIN_EVENTS_EVENT_SOURCE_VALUE)
            put(SUB_SOURCE_PARAM, subSource)
            put(ERROR_PARAM, error.toString())
        }
    )

    /**
     * Subscribes all four handlers on the bus passed to the constructor, and each call to
     * register() makes four more eventBus.register calls.
     */
    override fun register() {
        registerInitError(telemetryContextEventObserver)
        registerSetDeviceInfoError(telemetryContextEventObserver)
        registerNoLocalUserError(telemetryContextEventObserver)
        registerGetLocalUserError(telemetryContextEventObserver)
    }

    private companion object {
        const val HANDLED_ERROR_EVENT = "handledErrors"
        const val SOURCE_PARAM = "source"
        const val SUB_SOURCE_PARAM = "subSource"
        const val ERROR_PARAM = "error"
        const val MAIN_EVENTS_EVENT_SOURCE_VALUE = "MAIN"
    }
}
