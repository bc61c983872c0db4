/*
 * Records SLO events, string keys and named events; params values are Any, so any value type is
 * accepted.
 */
package ro.weldanix.analytics.api.context

import ro.weldanix.analytics.api.events.slo_events.SLOEvent

interface TelemetryContext {
    fun logSLOEventFromContext(sloEvent: SLOEvent)

    fun setKey(key: String, value: String)

    fun logEvent(eventName: String, params: Map<String, Any>)

    fun flushBackgroundEvents()
}
