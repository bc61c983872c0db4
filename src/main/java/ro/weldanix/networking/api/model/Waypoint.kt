package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is mapped to the JSON key in its SerializedName annotation, and the property names differ
 * from those keys. Only streetNumber may be null.
 */
data class Waypoint(
    @SerializedName("town")
    val city: String,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("country")
    val country: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("street_name")
    val streetName: String,
    @SerializedName("street_no")
    val streetNumber: String?
)
