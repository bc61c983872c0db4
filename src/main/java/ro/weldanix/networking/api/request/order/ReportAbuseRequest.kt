/*
 * Gson request body; feedback is serialized as message, alongside user_id, driver_id and order_id.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class ReportAbuseRequest(
    @SerializedName("message")
    val feedback: String,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("driver_id")
    val driverId: Int,

    @SerializedName("order_id")
    val orderId: Int,
)
