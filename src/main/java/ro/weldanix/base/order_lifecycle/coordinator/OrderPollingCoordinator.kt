package ro.weldanix.base.order_lifecycle.coordinator

/**
 * Starts and stops the lookups of an order session and reports their events through callbacks.
 */
interface OrderPollingCoordinator {

    /**
     * Starts a lookup session.
     */
    fun startSession()

    /**
     * Ends or cancels the current lookup session.
     */
    fun endSession()

    /**
     * Starts a recurring lookup process of the status of the order.
     */
    fun startOrderLookup(onEvent: suspend (OrderLookupEvent) -> Unit)
    /**
     * Stops the recurring order lookup started by startOrderLookup.
     */
    fun stopOrderLookup()

    /**
     * Starts a recurring lookup process of the driver status.
     */
    fun startSyraRel(onEvent: suspend (SyraRelEvent) -> Unit)
    /**
     * Stops the recurring driver lookup started by startSyraRel.
     */
    fun stopSyraRel()

    /**
     * Sealed, so a when over these events must cover every case, including Error.
     */
    sealed interface SyraRelEvent {
        /**
         * Driver was found.
         */
        data class DriverFound(val driverId: Int) : SyraRelEvent

        /**
         * The maximum search time elapsed.
         */
        data object MaxTimeElapsed : SyraRelEvent

        /**
         * The accept time elapsed.
         */
        data object AcceptTimeElapsed : SyraRelEvent

        /**
         * The driver lookup failed with an error.
         */
        data class Error(val error: Throwable) : SyraRelEvent
    }

    /**
     * Error carries an unrecoverable flag; callers decide from it whether to stop the order
     * lookup.
     */
    sealed interface OrderLookupEvent {
        /**
         * The order was completed.
         */
        data object OrderCompleted : OrderLookupEvent

        /**
         * The client was picked up.
         */
        data object ClientPickedUp : OrderLookupEvent

        /**
         * The order lookup failed with an error, which may be unrecoverable.
         */
        data class Error(val error: Throwable, val unrecoverable: Boolean) : OrderLookupEvent
    }

}
