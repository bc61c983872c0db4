/*
 * Pairs an SLO with a state; parameters default to an empty read-only map.
 */
package ro.weldanix.analytics.api.events.slo_events

data class SLOEvent(val slo: SLO, val state: SLOState, val parameters: Map<String, Any> = emptyMap())
