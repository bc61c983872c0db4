/*
 * Gson reads one offered driver per object: a nested Driver plus eta, distance, response time as
 * text, and offer position.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class DriversForOrderData(
    @SerializedName("driver") val driver: Driver,
    @SerializedName("eta") val eta: Int,
    @SerializedName("driver_response_time") val driverResponseTime: String,
    @SerializedName("distance") val distance: Double,
    @SerializedName("offer_position") val offerPosition: Int
)
