/*
 * Gson model of a driver's state for one order, including status flags and its OrderMessage list.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only eta, read from estimated_arrival_minutes, may be null.
 */
data class DriverInfoForOrder(
    @SerializedName("distance") val distance: Double,
    @SerializedName("order_status") val orderStatus: Int,
    @SerializedName("estimated_arrival_minutes") val eta: Int?,
    @SerializedName("order_finished") val orderFinished: Boolean,
    @SerializedName("order_finished_successfully") val orderFinishedSuccessfully: Boolean,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("messages") val messages: List<OrderMessage>
)
