/*
 * Tracks SLOs by id from start to end and records each finished one as a New Relic event. START
 * stores a copy of the parameters and ADD_PARAMETERS merges more into it. END removes the stored
 * value, merges the final parameters and records the event. If recording reports failure, the
 * merged event is kept in backgroundEvents until flushBackgroundEvents retries it. setKey and
 * logEvent pass straight through to the wrapper.
 */
package app.analytics3

import newrelic.NewRelicWrapper
import payloads.copyParams
import payloads.mergeParams
import java.util.concurrent.ConcurrentHashMap
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.slo_events.SLOEvent
import ro.weldanix.analytics.api.events.slo_events.SLOState
import ro.weldanix.analytics.api.events.slo_events.SLOValue

class NewRelicTelemetryContext(
    private val newRelicWrapper: NewRelicWrapper
) : TelemetryContext {

    /**
     * Keyed by slo id; each SLO is held only from START until END.
     */
    private val activeSlos: MutableMap<String, SLOValue> = ConcurrentHashMap()

    // Finished SLOs that could not be recorded yet; retried on flush.
    private val backgroundEvents: MutableMap<String, SLOValue> = ConcurrentHashMap()

    override fun logSLOEventFromContext(sloEvent: SLOEvent) {
        handleSloEvent(event = sloEvent)
    }

    override fun setKey(key: String, value: String) {
        newRelicWrapper.setAttribute(
            key = key,
            value = value
        )
    }

    override fun logEvent(eventName: String, params: Map<String, Any>) {
        newRelicWrapper.recordEvent(
            eventName = eventName,
            params = params
        )
    }

    private fun handleSloEvent(event: SLOEvent) {
        when (event.state) {
            SLOState.START -> {
                // A second START with the same id replaces the stored value and drops any
                // parameters already gathered.
                activeSlos[event.slo.id] = SLOValue(
                    sloName = event.slo.sloName,
                    parameters = event.parameters.copyParams()
                )
            }

            SLOState.ADD_PARAMETERS -> {
                // If the id was never started or has already ended, nothing happens.
                activeSlos[event.slo.id]?.parameters?.putAll(event.parameters)
            }

            SLOState.END -> {
                // Removing before recording means a repeated END for the same id finds nothing and
                // records nothing.
                val storedEvent = activeSlos.remove(event.slo.id)

                storedEvent?.let { sloEvent ->
                    val params = sloEvent.parameters.mergeParams(event.parameters)

                    // recordEvent returns false when it could not record; only then is the event
                    // stashed. A later failure for the same id overwrites the earlier stash.
                    if (!newRelicWrapper.recordEvent(
                            eventName = event.slo.sloName,
                            params = params
                        )
                    ) {
                        backgroundEvents[event.slo.id] = SLOValue(
                            sloName = event.slo.sloName,
                            parameters = params.copyParams()
                        )
                    }
                }
            }
        }
    }

    override fun flushBackgroundEvents() {

        // Keys are copied to a list first, so entries are removed while a snapshot is walked
        // rather than the live map. remove returning null skips a key that is already gone, so
        // each stash is sent at most once per flush.
        backgroundEvents.map { it.key }.forEach { key ->
            backgroundEvents.remove(key)?.let { storedEvent ->
                newRelicWrapper.recordEvent(
                    eventName = storedEvent.sloName,
                    params = storedEvent.parameters
                )
            }
        }
    }
}
