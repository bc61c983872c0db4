/*
 * Holds an order's id and status, both nullable; pickupAddress defaults to null only when built in
 * Kotlin.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class OrderPayload(
    @SerializedName("id") val id: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("pickup_address") val pickupAddress: String? = null
)
