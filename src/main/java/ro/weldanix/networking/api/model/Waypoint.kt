package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Each property is mapped to the JSON key in its c_2 annotation, and the property names differ
 * from those keys. Only streetNumber may be null.
 */
data class Waypoint(
    @c_2("town")
    val city: String,
    @c_2("city_id")
    val cityId: Int,
    @c_2("country")
    val country: String,
    @c_2("latitude")
    val latitude: Double,
    @c_2("longitude")
    val longitude: Double,
    @c_2("street_name")
    val streetName: String,
    @c_2("street_no")
    val streetNumber: String?
)
