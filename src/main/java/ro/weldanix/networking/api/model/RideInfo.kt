/*
 * Holds route data for a ride. All five fields are nullable, so any of them may be missing.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * min and max stay strings, while distance and duration are doubles.
 */
data class RideInfo(
    @SerializedName("path")
    val path: String?,

    @SerializedName("distance")
    val distance: Double?,

    @SerializedName("min")
    val min: String?,

    @SerializedName("max")
    val max: String?,

    @SerializedName("duration")
    val duration: Double?
)
