package ro.weldanix.networking.api.request.driver

import com.google.gson.annotations.SerializedName

/**
 * Request for the drivers of an order.
 *
 * @param orderId ID of order.
 */
data class FetchDriversForOrderRequest(
    @SerializedName("order_id") val orderId: Int
)
