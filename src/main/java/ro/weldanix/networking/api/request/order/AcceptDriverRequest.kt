/*
 * Gson request body that pairs one order id with one driver id.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class AcceptDriverRequest(
    @field:SerializedName("order_id")
    val orderId: Int,
    @field:SerializedName("driver_id")
    val driverId: Int,
)
