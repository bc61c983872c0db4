/*
 * Gson-serialized address record that PlaceOrderRequest uses for its pickup, destination and
 * waypoints. It combines street, block and city text fields with a numeric city id and
 * latitude/longitude coordinates.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: city is sent as town, entranceNumber as
 * block_stair and county as neighbourhood.
 */
data class AddressDetails(
    @field:SerializedName("street_name")
    val streetName: String,
    @field:SerializedName("street_no")
    val streetNumber: String,
    @field:SerializedName("town")
    val city: String,
    @field:SerializedName("block_no")
    val blockNumber: String,
    @field:SerializedName("block_stair")
    val entranceNumber: String,
    @field:SerializedName("city_id")
    val cityId: Int,
    @field:SerializedName("country")
    val country: String,
    @field:SerializedName("neighbourhood")
    val county: String,
    @field:SerializedName("latitude")
    val latitude: Double,
    @field:SerializedName("longitude")
    val longitude: Double,
    @field:SerializedName("is_by_dispecer")
    val isByDispecer: Int,
)
