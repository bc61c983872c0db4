/*
 * Groups the order and driver payloads for feedback; pickupAddress stays null when the key is
 * missing.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class OrderFeedback(
    @SerializedName("order") val orderPayload: OrderPayload,
    @SerializedName("driver") val driverPayload: DriverPayload,
    @SerializedName("pickup_address") val pickupAddress: String?
)
