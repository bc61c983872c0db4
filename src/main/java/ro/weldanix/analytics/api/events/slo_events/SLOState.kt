/*
 * Declared as START, ADD_PARAMETERS, END, so ordinal comparisons follow that sequence.
 */
package ro.weldanix.analytics.api.events.slo_events

enum class SLOState {
    START,
    ADD_PARAMETERS,
    END,
}
