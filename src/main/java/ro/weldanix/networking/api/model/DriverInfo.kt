/*
 * Gson binds each field to its annotated key, so acceptDriverElapsedTime reads "age"; only it and
 * driverResponseTime may be null.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class DriverInfo(
    @SerializedName("eta") val eta: Int, // estimated time of arrival
    @SerializedName("driver_response_time") val driverResponseTime: String?,
    @SerializedName("distance") val distance: Double,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("age") val acceptDriverElapsedTime: Int?
)
