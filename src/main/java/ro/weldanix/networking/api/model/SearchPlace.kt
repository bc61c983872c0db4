package ro.weldanix.networking.api.model

import h4.c_2

data class SearchPlace(
    val id: String?,
    val name: String?,
    val info: String?,
    @c_2("street_name")
    val streetName: String?,
    @c_2("street_no")
    val streetNumber: String?,
    @c_2("block_name")
    val apartmentBuilding: String?,
    @c_2("stair_no")
    val apartmentBuildingNumber: String?,
    @c_2("town")
    val city: String?,
    val country: String?,
    val latitude: Double?,
    val longitude: Double?
)
