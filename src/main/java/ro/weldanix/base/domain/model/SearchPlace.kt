/*
 * Every field, coordinates included, is nullable, so callers must check latitude and longitude
 * before building a map point.
 */
package ro.weldanix.base.domain.model

data class SearchPlace(
    val id: String?,
    val name: String?,
    val info: String?,
    val streetName: String?,
    val streetNumber: String?,
    val apartmentBuilding: String?,
    val apartmentBuildingNumber: String?,
    val city: String?,
    val country: String?,
    val latitude: Double?,
    val longitude: Double?,
)
