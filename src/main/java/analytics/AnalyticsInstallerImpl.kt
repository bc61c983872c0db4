/*
 * Starts analytics in a fixed order. The hub is initialized with the config, then both event buses
 * are added as dispatcher observers, and finally each error handler registers itself.
 */
package analytics

import analytics.dispatch.EventDispatcher
import app.analytics2.AnalyticsHub
import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.AnalyticsConfig
import ro.weldanix.analytics.api.AnalyticsInstaller

internal class AnalyticsInstallerImpl(
    private val analyticsHub: AnalyticsHub,
    private val eventDispatcher: EventDispatcher,
    private val telemetryEventObserverHandler: EventBus,
    private val analyticsEventObserverHandler: EventBus,
    private val eventHandlers: Set<ErrorHandler>,
) : AnalyticsInstaller {

    override suspend fun start(config: AnalyticsConfig) {
        analyticsHub.initialize(config)

        eventDispatcher.apply {
            // Add the event observers
            addObserver(telemetryEventObserverHandler)
            addObserver(analyticsEventObserverHandler)
        }

        // Handlers come from a Set, so registration order follows that set's iteration order.
        eventHandlers.forEach {
            it.register()
        }
    }
}
