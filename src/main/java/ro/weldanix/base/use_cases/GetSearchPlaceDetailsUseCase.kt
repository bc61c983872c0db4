/*
 * Loads one place's details by id and session token and flattens its nullable fields into a
 * non-null SearchResult.SearchPlace. Missing text becomes an empty string, and missing coordinates
 * become 0.0, so a place with no location sits at 0.0, 0.0. The secondary display line comes from
 * transformSearchResultSecondaryLine.
 */
package ro.weldanix.base.use_cases

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.repository.address.AddressRepository

class GetSearchPlaceDetailsUseCase(
    private val addressRepository: AddressRepository
) {

    suspend operator fun invoke(placeId: String, token: String): SearchResult.SearchPlace {
        val searchPlace = addressRepository.getSearchPlaceDetails(placeId, token)
        // County is not read from the place and is always empty in the result.
        return SearchResult.SearchPlace(
            1,
            addressText = transformSearchResultSecondaryLine(searchPlace),
            placeId = searchPlace.id.orEmpty(),
            name = searchPlace.name.orEmpty(),
            address = Address(
                streetName = searchPlace.streetName.orEmpty(),
                streetNumber = searchPlace.streetNumber.orEmpty(),
                apartmentBuilding = searchPlace.apartmentBuilding.orEmpty(),
                apartmentBuildingNumber = searchPlace.apartmentBuildingNumber.orEmpty(),
                city = searchPlace.city.orEmpty(),
                county = "",
                country = searchPlace.country.orEmpty(),
                latitude = searchPlace.latitude ?: 0.0,
                longitude = searchPlace.longitude ?: 0.0
            )
        )
    }

    /**
     * Gives "city, country" only when both are non-null; for example, city "Brasov" and country
     * "Romania" give "Brasov, Romania". If either is null, it falls back to info, and to "" when
     * info is also null. An empty but non-null city still counts, so city "" with country
     * "Romania" gives ", Romania".
     */
    private fun transformSearchResultSecondaryLine(searchPlace: SearchPlace): String {
        return listOfNotNull(searchPlace.city, searchPlace.country)
            .takeIf { it.size == 2 }?.joinToString(separator = ", ")
            ?: searchPlace.info
            ?: ""
    }
}
