package ro.weldanix.base.events

/**
 * Why a driver lookup ended; carried by SyraRelServiceState.Stopped.
 */
sealed class SyraRelFinishedReason {
    object NoDriversFound : SyraRelFinishedReason()
    object NoDriversAccepted : SyraRelFinishedReason()
}
