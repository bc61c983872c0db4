/*
 * Holds one saved address as Gson reads it from JSON, mapping the service's snake_case keys onto
 * Kotlin properties whose names often differ.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keys and properties do not always match: block_name fills blockNumber, stair_no fills
 * entranceNumber, nickname fills favoriteLabel and details fills notesForDriver; is_favorite stays
 * an Int, and street_no and street_number are read as two separate fields.
 */
data class Address(
    @JsonKey("address_id") val addressId: Int,
    @JsonKey("street_name") val streetName: String?,
    @JsonKey("street_no") val streetNo: String?,
    @JsonKey("street_number") val streetNumber: String?,
    @JsonKey("block_name") val blockNumber: String?,
    @JsonKey("stair_no") val entranceNumber: String?,
    @JsonKey("town") val town: String?,
    @JsonKey("city") val city: String?,
    @JsonKey("county") val county: String?,
    @JsonKey("country") val country: String?,
    @JsonKey("latitude") val latitude: Double,
    @JsonKey("longitude") val longitude: Double,
    @JsonKey("nickname") val favoriteLabel: String?,
    @JsonKey("is_favorite") val isFavorite: Int,
    @JsonKey("details") val notesForDriver: String?,
)
