/*
 * Holds one address as Gson reads it from JSON: SerializedName maps snake_case keys onto
 * properties, while unannotated ones such as town and latitude use their own names, and isFavorite
 * arrives as a number, not a boolean.
 */
package ro.weldanix.android.client.repository.networking.models

import com.google.gson.annotations.SerializedName

data class RetrofitAddress(
    @SerializedName("address_id") val addressId: Long,
    @SerializedName("street_name") val streetName: String,
    @SerializedName("street_no") val streetNo: String,
    @SerializedName("street_number") val streetNumber: String,
    @SerializedName("block_name") val apartmentBuilding: String?,
    @SerializedName("stair_no") val apartmentBuildingNumber: String?,
    val town: String,
    val county: String?,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("nickname") val favoriteLabel: String?,
    @SerializedName("is_favorite") val isFavorite: Int,
    val details: String
)
