package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Response to the init call; every field after paymentMethod is nullable, so callers must handle
 * absent maintenance, order, driver and feedback blocks.
 */
data class Init(
    @c_2("error") val error: Int,
    @c_2("timestamp") val timestamp: Double,
    @c_2("payment_method") val paymentMethod: PaymentMethod,
    @c_2("tips") val defaultTipValue: Int?,
    @c_2("maintenance") val maintenance: Maintenance?,
    @c_2("user_action_campaign") val userActionCampaign: List<Campaign>?,
    @c_2("order_id") val orderId: Int?,
    @c_2("order") val order: Order?,
    @c_2("driver_info") val driverInfo: DriverInfo?,
    @c_2("order_status") val orderStatus: Int?,
    @c_2("order_feedback") val orderFeedback: OrderFeedback?
)
