/*
 * Reports polling outcomes: order completed, client picked up, or an error, which is not marked
 * unrecoverable by default.
 */
package ro.weldanix.base.use_cases

sealed class OrderLookupPollingState {
    data object OrderCompleted : OrderLookupPollingState()
    data object ClientPickedUp : OrderLookupPollingState()

    data class Error(
        val error: Throwable,
        val unrecoverableError: Boolean = false,
    ) : OrderLookupPollingState()
}
