package ro.weldanix.networking.api.request.driver

import h4.c_2

/**
 * Request for the driver info of an order.
 *
 * @param orderId ID of order.
 */
data class FetchDriverInfoForOrderRequest(
    @c_2("order_id") val orderId: Int
)
