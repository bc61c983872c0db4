package ro.weldanix.networking.api.request.driver

import h4.c_2

/**
 * Request for the drivers of an order.
 *
 * @param orderId ID of order.
 */
data class FetchDriversForOrderRequest(
    @c_2("order_id") val orderId: Int
)
