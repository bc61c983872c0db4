/*
 * Records failures from the splash start-up steps as "handledErrors" telemetry. register()
 * subscribes five lambdas on the EventBus, one per event class. Four of them pass the event's
 * Throwable and a fixed sub-source to logHandleError, which writes source SPLASH, that sub-source
 * and the error text. The FCM token lambda builds its map inline because it also sends the event's
 * errorType.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.splash_events.FcmTokenFetchError
import ro.weldanix.analytics.api.events.splash_events.GetRemoteUserError
import ro.weldanix.analytics.api.events.splash_events.MigrateFavoriteAddressesError
import ro.weldanix.analytics.api.events.splash_events.SyncAppSettingsError
import ro.weldanix.analytics.api.events.splash_events.SyncUserDataError

class SplashErrorHandler(private val telemetryContextEventObserver: EventBus) : ErrorHandler {

    override fun register() {
        registerSyncUserDataError(telemetryContextEventObserver)
        registerGetRemoteUserError(telemetryContextEventObserver)
        registerSyncAppSettingsError(telemetryContextEventObserver)
        registerMigrateFavoriteAddressesError(telemetryContextEventObserver)
        registerFcmTokenFetchError(telemetryContextEventObserver)
    }

    private fun registerSyncUserDataError(eventBus: EventBus) {
        // A SyncUserDataError logs source SPLASH, subSource SYNC_USER_DATA and an error value
        // taken from event.error.toString().
        eventBus.register(SyncUserDataError::class.java) { event: SyncUserDataError, context: TelemetryContext ->
            context.logHandleError(event.error, PAYLOAD_PARAM_VALUE_SYNC_USER_DATA)
        }
    }

    private fun registerGetRemoteUserError(eventBus: EventBus) {
        eventBus.register(GetRemoteUserError::class.java) { event: GetRemoteUserError, context: TelemetryContext ->
            context.logHandleError(event.error, PAYLOAD_PARAM_VALUE_GET_REMOTE_USER)
        }
    }

    private fun registerSyncAppSettingsError(eventBus: EventBus) {
        eventBus.register(SyncAppSettingsError::class.java) { event: SyncAppSettingsError, context: TelemetryContext ->
            context.logHandleError(event.error, PAYLOAD_PARAM_VALUE_SYNC_APP_SETTINGS)
        }
    }

    private fun registerMigrateFavoriteAddressesError(eventBus: EventBus) {
        eventBus.register(MigrateFavoriteAddressesError::class.java) { event: MigrateFavoriteAddressesError, context: TelemetryContext ->
            context.logHandleError(event.error, PAYLOAD_PARAM_VALUE_MIGRATE_FAVORITE_ADDRESSES)
        }
    }

    private fun registerFcmTokenFetchError(eventBus: EventBus) {
        // Uses the same three keys as logHandleError plus errorType; routing this case through
        // logHandleError would drop that field.
        eventBus.register(FcmTokenFetchError::class.java) { event: FcmTokenFetchError, context: TelemetryContext ->
            context.logEvent(HANDLED_ERRORS, buildMap {
                put(PAYLOAD_PARAM_KEY_SOURCE, PAYLOAD_PARAM_VALUE_SPLASH)
                put(PAYLOAD_PARAM_KEY_SUB_SOURCE, PAYLOAD_PARAM_VALUE_FCM_TOKEN_FETCH)
                put(PAYLOAD_PARAM_KEY_ERROR, event.error.toString())
                // errorType is put as it is, without the toString() conversion used for the error.
                put(PAYLOAD_PARAM_KEY_ERROR_TYPE, event.errorType)
            })
        }
    }

    /**
     * Here error is a non-null Throwable, so the error entry is always that Throwable's own
     * toString(), and paramValue becomes the subSource entry.
     */
    private fun TelemetryContext.logHandleError(
        error: Throwable,
        paramValue: String
    ) {
        logEvent(HANDLED_ERRORS, buildMap {
            put(PAYLOAD_PARAM_KEY_SOURCE, PAYLOAD_PARAM_VALUE_SPLASH)
            put(PAYLOAD_PARAM_KEY_SUB_SOURCE, paramValue)
            put(PAYLOAD_PARAM_KEY_ERROR, error.toString())
        })
    }

    /**
     * HANDLED_ERRORS and the source and error keys repeat the values used by the other handlers in
     * this package, so all these records share one event name.
     */
    private companion object {
        const val HANDLED_ERRORS = "handledErrors"
        const val PAYLOAD_PARAM_KEY_SOURCE = "source"
        const val PAYLOAD_PARAM_KEY_SUB_SOURCE = "subSource"
        const val PAYLOAD_PARAM_KEY_ERROR = "error"
        const val PAYLOAD_PARAM_KEY_ERROR_TYPE = "errorType"
        const val PAYLOAD_PARAM_VALUE_SPLASH = "SPLASH"
        const val PAYLOAD_PARAM_VALUE_FCM_TOKEN_FETCH = "FCM_TOKEN_FETCH"
        const val PAYLOAD_PARAM_VALUE_SYNC_USER_DATA = "SYNC_USER_DATA"
        const val PAYLOAD_PARAM_VALUE_GET_REMOTE_USER = "GET_REMOTE_USER"
        const val PAYLOAD_PARAM_VALUE_SYNC_APP_SETTINGS = "SYNC_APP_SETTINGS"
        const val PAYLOAD_PARAM_VALUE_MIGRATE_FAVORITE_ADDRESSES = "MIGRATE_FAVORITE_ADDRESSES"
    }

}
