/*
 * Gson request body sending a message text with its order_id.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class SendMessageToDriverRequest(
    @SerializedName("message")
    val message: String,

    @SerializedName("order_id")
    val orderId: Int,
)
