/*
 * Holds one searched place as Gson reads it from JSON; every field is nullable, so a missing key
 * leaves null.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Annotated fields take snake_case keys, such as town into city.
 */
data class SearchPlace(
    val id: String?,
    val name: String?,
    val info: String?,
    @SerializedName("street_name")
    val streetName: String?,
    @SerializedName("street_no")
    val streetNumber: String?,
    @SerializedName("block_name")
    val apartmentBuilding: String?,
    @SerializedName("stair_no")
    val apartmentBuildingNumber: String?,
    @SerializedName("town")
    val city: String?,
    val country: String?,
    val latitude: Double?,
    val longitude: Double?
)
