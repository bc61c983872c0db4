package ro.weldanix.networking.api.request.driver

import com.google.gson.annotations.SerializedName

/**
 * Request for the driver info of an order.
 *
 * @param orderId ID of order.
 */
data class FetchDriverInfoForOrderRequest(
    @SerializedName("order_id") val orderId: Int
)
