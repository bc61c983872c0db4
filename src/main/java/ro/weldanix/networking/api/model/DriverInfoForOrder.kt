package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Order status for an assigned driver; eta is nullable, unlike DriverInfo, and messages is a
 * non-null list.
 */
data class DriverInfoForOrder(
    @c_2("distance") val distance: Double,
    @c_2("order_status") val orderStatus: Int,
    @c_2("estimated_arrival_minutes") val eta: Int?,
    @c_2("order_finished") val orderFinished: Boolean,
    @c_2("order_finished_successfully") val orderFinishedSuccessfully: Boolean,
    @c_2("driver") val driver: Driver,
    @c_2("messages") val messages: List<OrderMessage>
)
