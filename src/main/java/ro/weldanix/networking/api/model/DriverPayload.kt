/*
 * Holds one driver as Gson reads it from JSON, each SerializedName giving the wire key.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two flags are non-null; reviews and rating come as strings, and carPlateNumber reads
 * the car_license_number key.
 */
data class DriverPayload(
    @SerializedName("id") val id: Int?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("profile_picture_url") val profilePictureUrl: String?,
    @SerializedName("taxi_firm") val taxiFirm: String?,
    @SerializedName("call_sign") val callSign: String?,
    @SerializedName("car_model") val carModel: String?,
    @SerializedName("car_license_number") val carPlateNumber: String?,
    @SerializedName("reviews") val reviews: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("is_blocked") val isBlocked: Boolean
)
