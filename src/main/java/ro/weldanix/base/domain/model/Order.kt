/*
 * Immutable record of one order: pickup and two optional further addresses, status, optional
 * driver, ride and payment details, and the chosen options.
 */
package ro.weldanix.base.domain.model

data class Order(
    val orderId: Int,
    val pickupAddress: Address,
    val intermediaryDestinationAddress: Address?,
    val destinationAddress: Address?,
    val orderStatus: OrderStatus,
    val orderDate: String,
    val driver: Driver?,
    val rideInfo: RideInfo,
    val paymentPreference: PaymentPreference,
    val cardPaidAmount: String?,
    val orderElapsedTime: Int?,
    val orderOptions: List<OrderOption>,
)
