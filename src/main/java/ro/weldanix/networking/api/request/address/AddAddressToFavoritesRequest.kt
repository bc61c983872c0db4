/*
 * Carries the request body for adding an address to favorites. Gson writes each property under the
 * JSON key in its SerializedName annotation, so renaming a property leaves the JSON unchanged, but
 * editing an annotation changes it.
 */
package ro.weldanix.networking.api.request.address

import com.google.gson.annotations.SerializedName

/**
 * No property is nullable or has a default, so callers must supply all twelve values.
 */
data class AddAddressToFavoritesRequest(
    @SerializedName("address_id")
    val addressId: Long,
    @SerializedName("nickname")
    val favoriteLabel: String,
    @SerializedName("street_name")
    val streetName: String,
    @SerializedName("street_no")
    val streetNumber: String,
    @SerializedName("block_no")
    val blockNumber: String,
    @SerializedName("block_stair")
    val entranceNumber: String,
    @SerializedName("town")
    val city: String,
    @SerializedName("county")
    val county: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("details")
    val notesForDriver: String
)
