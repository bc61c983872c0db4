package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Feedback block; pickupAddress may be absent, while order and driver are required.
 */
data class OrderFeedback(
    @c_2("order") val orderPayload: OrderPayload,
    @c_2("driver") val driverPayload: DriverPayload,
    @c_2("pickup_address") val pickupAddress: String?
)
