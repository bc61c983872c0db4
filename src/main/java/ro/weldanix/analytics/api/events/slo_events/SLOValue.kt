/*
 * Names an SLO with a mutable parameter map that changes its equality and hash.
 */
package ro.weldanix.analytics.api.events.slo_events

data class SLOValue(val sloName: String, val parameters: MutableMap<String, Any>)
