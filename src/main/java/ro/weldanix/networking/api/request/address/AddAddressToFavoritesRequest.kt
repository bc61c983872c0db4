package ro.weldanix.networking.api.request.address

import h4.c_2

/**
 * Every field is non-null, so empty strings rather than null go out for blank parts. The street,
 * town and country keys match those in Waypoint.
 */
data class AddAddressToFavoritesRequest(
    @c_2("address_id")
    val addressId: Long,
    @c_2("nickname")
    val favoriteLabel: String,
    @c_2("street_name")
    val streetName: String,
    @c_2("street_no")
    val streetNumber: String,
    @c_2("block_no")
    val blockNumber: String,
    @c_2("block_stair")
    val entranceNumber: String,
    @c_2("town")
    val city: String,
    @c_2("county")
    val county: String,
    @c_2("country")
    val country: String,
    @c_2("latitude")
    val latitude: Double,
    @c_2("longitude")
    val longitude: Double,
    @c_2("details")
    val notesForDriver: String
)
