package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.SearchPlace

/**
 * Copies a search result into the domain model; the place id becomes placeRef and its name the
 * full address.
 */
class SearchPlaceMapper {
    fun mapToDomain(searchPlace: ro.weldanix.networking.api.model.SearchPlace): SearchPlace {
        return SearchPlace(
            placeRef = searchPlace.id,
            fullAddress = searchPlace.name,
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
