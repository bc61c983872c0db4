/*
 * Translates between the integer order-status codes kept in the private companion object and the
 * OrderStatus hierarchy, in both directions. mapToDomain reads any known code,
 * mapToDomainFinishedOrderStatus accepts only codes for finished orders and returns the narrower
 * Finished type, and mapToNetwork turns a status back into its code. An unknown code in either
 * reading method throws IllegalArgumentException instead of falling back to a default.
 */
package ro.weldanix.base.domain.model

class OrderStatusMapper {
    /**
     * A null or unlisted value reaches the else branch and throws, so both null and 6 raise
     * IllegalArgumentException.
     */
    fun mapToDomain(value: Int?): OrderStatus {
        return when (value) {
            ORDER_STATUS_CODE_PLACED -> {
                OrderStatus.Placed
            }
            // Code 1 also becomes Placed, so a round trip through mapToNetwork turns 1 into 0.
            ORDER_STATUS_CODE_PROCESSING -> {
                OrderStatus.Placed
            }
            ORDER_STATUS_CODE_CLIENT_ACCEPTED -> {
                OrderStatus.Accepted
            }
            ORDER_STATUS_CODE_CLIENT_PICKING_UP-> {
                OrderStatus.Active.OnGoing.PickingUpClient
            }
            ORDER_STATUS_CODE_CLIENT_PICKED_UP -> {
                OrderStatus.Active.OnGoing.InProgress
            }
            ORDER_STATUS_CODE_COMPLETED -> {
                OrderStatus.Active.Finished.Completed
            }
            ORDER_STATUS_CODE_CANCELED_BY_DRIVER_CLIENT_NOT_SHOW -> {
                OrderStatus.Active.Finished.Uncompleted.ClientNotShow
            }
            ORDER_STATUS_CODE_CANCELED_BY_CLIENT_DRIVER_NOT_SHOW -> {
                OrderStatus.Active.Finished.Uncompleted.DriverNotShow
            }
            ORDER_STATUS_CODE_CANCELED -> {
                OrderStatus.Active.Finished.Uncompleted.Canceled
            }
            else -> throw IllegalArgumentException("Order status[$value] unknown")
        }
    }

    /**
     * Only the four finished codes 5, -4, -5 and -6 are accepted. An ongoing code such as 3
     * throws, so callers that need a Finished status reject unfinished orders here.
     */
    fun mapToDomainFinishedOrderStatus(value: Int): OrderStatus.Active.Finished {
        return when (value) {
            ORDER_STATUS_CODE_COMPLETED -> {
                OrderStatus.Active.Finished.Completed
            }
            ORDER_STATUS_CODE_CANCELED_BY_DRIVER_CLIENT_NOT_SHOW -> {
                OrderStatus.Active.Finished.Uncompleted.ClientNotShow
            }
            ORDER_STATUS_CODE_CANCELED_BY_CLIENT_DRIVER_NOT_SHOW -> {
                OrderStatus.Active.Finished.Uncompleted.DriverNotShow
            }
            ORDER_STATUS_CODE_CANCELED -> {
                OrderStatus.Active.Finished.Uncompleted.Canceled
            }
            else -> throw IllegalArgumentException("Order status[$value] unfinished.")
        }
    }

    fun mapToNetwork(orderStatus: OrderStatus): Int {
        // This when is an expression with no else, so the compiler requires every OrderStatus case
        // to be covered. A new subtype stops this compiling until it gets a branch.
        return when (orderStatus) {
            OrderStatus.Placed -> {
                ORDER_STATUS_CODE_PLACED
            }
            OrderStatus.Accepted -> {
                ORDER_STATUS_CODE_CLIENT_ACCEPTED
            }
            OrderStatus.Active.OnGoing.PickingUpClient -> {
                ORDER_STATUS_CODE_CLIENT_PICKING_UP
            }
            OrderStatus.Active.OnGoing.InProgress -> {
                ORDER_STATUS_CODE_CLIENT_PICKED_UP
            }
            OrderStatus.Active.Finished.Completed -> {
                ORDER_STATUS_CODE_COMPLETED
            }
            is OrderStatus.Active.Finished.Uncompleted -> {
                // The smart cast to Uncompleted lets this inner when cover just its three cases
                // with no else.
                when (orderStatus) {
                    OrderStatus.Active.Finished.Uncompleted.ClientNotShow -> {
                        ORDER_STATUS_CODE_CANCELED_BY_DRIVER_CLIENT_NOT_SHOW
                    }
                    OrderStatus.Active.Finished.Uncompleted.DriverNotShow -> {
                        ORDER_STATUS_CODE_CANCELED_BY_CLIENT_DRIVER_NOT_SHOW
                    }
                    OrderStatus.Active.Finished.Uncompleted.Canceled -> {
                        ORDER_STATUS_CODE_CANCELED
                    }
                }
            }
        }
    }

    /**
     * The negative codes are the uncompleted endings and 5 is completed. The processing code 1 has
     * no OrderStatus of its own.
     */
    private companion object {
        /*
         * It is END of order.
         */
        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_CANCELED = -6

        /*
         * It is END of order.
         */
        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_CANCELED_BY_CLIENT_DRIVER_NOT_SHOW = -5

        /*
         * It is END of order.
         */
        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_CANCELED_BY_DRIVER_CLIENT_NOT_SHOW = -4

        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_CLIENT_PICKED_UP = 4

        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_CLIENT_PICKING_UP = 3

        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_CLIENT_ACCEPTED = 2

        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_COMPLETED = 5

        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_PLACED = 0

        @Deprecated("Use OrderStatus instead")
        const val ORDER_STATUS_CODE_PROCESSING = 1
    }
}
