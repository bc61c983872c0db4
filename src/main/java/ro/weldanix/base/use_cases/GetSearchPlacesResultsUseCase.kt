/*
 * Runs a place search for a text query near a location and maps each SearchPlace the repository
 * returns into a non-null SearchResult.SearchPlace. It uses the same empty-string and 0.0 defaults
 * and the same secondary-line rule as the single-place details lookup. The SearchFor value is
 * turned into the repository's search type by the injected SearchTypeTransformer. After mapping,
 * results whose place id starts with "star-fav" are dropped, and the rest keep the repository's
 * order.
 */
package ro.weldanix.base.use_cases

import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.transformers.SearchTypeTransformer
import ro.weldanix.base.transformers.UiAddressTransformer

class GetSearchPlacesResultsUseCase(
    private val addressRepository: AddressRepository,
    private val transformAddress: UiAddressTransformer,
    private val transformSearchType: SearchTypeTransformer
) {

    suspend operator fun invoke(
        query: String,
        searchFor: SearchFor,
        location: LatLng,
        sessionToken: String
    ): List<SearchResult.SearchPlace> {
        val searchPlaces = addressRepository.fetchSearchPlaces(
            query = query,
            searchType = transformSearchType(searchFor),
            latitude = location.latitude,
            longitude = location.longitude,
            sessionToken = sessionToken
        )
        // Filtering runs after mapping, so it tests the defaulted placeId: a null id has become
        // "", never matches the prefix and stays in the list.
        return searchPlaces.map {
            SearchResult.SearchPlace(
                1,
                addressText = transformSearchResultSecondaryLine(searchPlace = it),
                placeId = it.id.orEmpty(),
                name = it.name.orEmpty(),
                address = Address(
                    streetName = it.streetName.orEmpty(),
                    streetNumber = it.streetNumber.orEmpty(),
                    apartmentBuilding = it.apartmentBuilding.orEmpty(),
                    apartmentBuildingNumber = it.apartmentBuildingNumber.orEmpty(),
                    city = it.city.orEmpty(),
                    county = "",
                    country = it.country.orEmpty(),
                    latitude = it.latitude ?: 0.0,
                    longitude = it.longitude ?: 0.0
                )
            )
        }.filterNot { it.placeId.startsWith("star-fav") }
    }

    /**
     * For example, city null, country "Romania" and info "Central Station" give "Central Station",
     * because the city and country pair needs both values.
     */
    private fun transformSearchResultSecondaryLine(searchPlace: SearchPlace): String {
        return listOfNotNull(searchPlace.city, searchPlace.country)
            .takeIf { it.size == 2 }?.joinToString(separator = ", ")
            ?: searchPlace.info ?: ""
    }
}
