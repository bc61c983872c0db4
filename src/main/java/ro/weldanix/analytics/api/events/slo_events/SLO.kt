/*
 * Implemented by WeldaNixSLO, whose constants pass id and sloName through the constructor.
 */
package ro.weldanix.analytics.api.events.slo_events

/**
 * An SLO tracked across several events: id keys the open measurement, sloName is the recorded
 * event name.
 */
interface SLO {
    val id: String
    val sloName: String
}
