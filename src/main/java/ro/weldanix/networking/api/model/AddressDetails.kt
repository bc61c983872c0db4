/*
 * Holds a smaller address record read by Gson, with coordinates and building details.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Unlike Address, the id comes from key id, and block and entrance come from block_number and
 * entrance_number.
 */
data class AddressDetails(
    @JsonKey("id") val addressId: Int,

    @JsonKey("street_name") val streetName: String?,
    @JsonKey("street_number") val streetNumber: String?,

    @JsonKey("city") val city: String?,
    @JsonKey("country") val country: String?,

    @JsonKey("block_number") val blockNumber: String?,
    @JsonKey("entrance_number") val entranceNumber: String?,

    @JsonKey("latitude") val latitude: Double,
    @JsonKey("longitude") val longitude: Double,
)
