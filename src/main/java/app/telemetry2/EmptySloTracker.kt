package app.telemetry2

import app.eventbus.EventBus
import telemetry.ErrorHandler

/**
 * Observer that registers no SLO handlers.
 */
class EmptySloTracker(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {

    /**
     * Registers nothing, so the injected event bus gets no handlers from this tracker.
     */
    override fun register() = Unit
}
