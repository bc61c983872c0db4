/*
 * States a polling flow can emit, and being sealed, a when over them is exhaustive across five
 * cases, two of which carry a driver id or the thrown error.
 */
package ro.weldanix.base.use_cases

sealed class SyraRelPollingState {
    data object Searching : SyraRelPollingState()
    data class DriverFound(val driverId: Int) : SyraRelPollingState()
    data object DriverAcceptTimeElapsed : SyraRelPollingState()
    data object SyraRelMaxTimeElapsed : SyraRelPollingState()
    data class Error(val error: Throwable) : SyraRelPollingState()
}
