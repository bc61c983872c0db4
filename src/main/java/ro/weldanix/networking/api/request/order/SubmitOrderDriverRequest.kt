/*
 * Gson request body: feedback serializes as review, which may be null, and driverRating as rating,
 * plus driver_id and order_id.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class SubmitOrderDriverRequest(
    @SerializedName("review")
    val feedback: String?,

    @SerializedName("rating")
    val driverRating: Float,

    @SerializedName("driver_id")
    val driverId: Int,

    @SerializedName("order_id")
    val orderId: Int,
)
