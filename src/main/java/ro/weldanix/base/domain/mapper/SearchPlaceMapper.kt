/*
 * Converts a network search place into the domain SearchPlace. The id, name, info, address parts
 * and coordinates pass through with no defaults, trimming or conversion.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.SearchPlace

/**
 * Copies a search result into the domain model, field by field.
 */
class SearchPlaceMapper {
    fun mapToDomain(searchPlace: ro.weldanix.networking.api.model.SearchPlace): SearchPlace {
        return SearchPlace(
            id = searchPlace.id,
            name = searchPlace.name,
            info = searchPlace.info,
            streetName = searchPlace.streetName,
            streetNumber = searchPlace.streetNumber,
            apartmentBuilding = searchPlace.apartmentBuilding,
            apartmentBuildingNumber = searchPlace.apartmentBuildingNumber,
            city = searchPlace.city,
            country = searchPlace.country,
            latitude = searchPlace.latitude,
            longitude = searchPlace.longitude
        )
    }
}
