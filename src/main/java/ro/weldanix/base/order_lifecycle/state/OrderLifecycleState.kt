/*
 * Models every state an order can be in as a closed hierarchy: no order, placed, active, finished
 * or error. The nested sealed groups let callers match a whole phase at once, such as any Finished
 * state, or a single state within it.
 */
package ro.weldanix.base.order_lifecycle.state

sealed interface OrderLifecycleState {

    data object NoOrder : OrderLifecycleState

    sealed interface Placed : OrderLifecycleState {

        data object Searching : Placed

        data object DriverAnnounced : Placed

    }

    sealed interface ActiveOrder : OrderLifecycleState {

        data object PickingUpClient : ActiveOrder

        data object InProgress : ActiveOrder

    }

    sealed interface Finished : OrderLifecycleState {

        data object Completed : Finished

        data object Cancelled : Finished

        data object AcceptDriverExpired : Finished

        data object SyraRelExpired : Finished

    }

    /**
     * When no context is given, Error uses DefaultContext. AcceptDriverElapsedCancelOrderError
     * carries the order id as a String.
     */
    data class Error(
        val error: Throwable,
        val context: ErrorContext = ErrorContext.DefaultContext
    ) : OrderLifecycleState

    sealed class ErrorContext {

        data object DefaultContext : ErrorContext()

        data class AcceptDriverElapsedCancelOrderError(val orderId: String) : ErrorContext()

    }

}
