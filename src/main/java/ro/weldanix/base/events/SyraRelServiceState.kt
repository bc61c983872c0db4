/*
 * A driver lookup is either started or stopped, and every stop carries its finished reason.
 */
package ro.weldanix.base.events

sealed class SyraRelServiceState {
    object Started : SyraRelServiceState()
    data class Stopped(val reason: SyraRelFinishedReason): SyraRelServiceState()
}
