/*
 * Gson request body that carries a single order id under the key order_id.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class DeleteOrderFromHistoryRequest(
    @field:SerializedName("order_id")
    val orderId: Int,
)
