package ro.weldanix.base.domain.model

/**
 * Summary of a past order; orderStatus is always a finished state.
 */
data class PastOrderData(
    val orderId: Int,
    val orderStatus: OrderStatus.Active.Finished,
    val pickupStreetNameAndNumber: String,
    val destinationStreetNameAndNumber: String?, // may be null if destination is optional and left null.
    val driver: Driver
)
