/*
 * Fetches recommended places near a focus point for a session and turns each one into a
 * RecommendedPlace. SearchFor is first converted into the repository's search type, and
 * searchFocus supplies the latitude and longitude. Every nullable SearchPlace field gets a
 * default, so the built Address is always fully filled in.
 */
package ro.weldanix.base.use_cases

import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.transformers.SearchTypeTransformer

class FetchRecommendedSearchResultsUseCase(
    private val addressRepository: AddressRepository,
    private val searchTypeTransformer: SearchTypeTransformer
) {
    suspend operator fun invoke(
        sessionId: String,
        searchFor: SearchFor,
        searchFocus: LatLng
    ): List<SearchResult.RecommendedPlace> {
        val searchType = searchTypeTransformer(searchFor)
        return addressRepository.fetchRecommendedAddresses(
            sessionId = sessionId,
            searchType = searchType,
            latitude = searchFocus.latitude,
            longitude = searchFocus.longitude
        ).map {
            // Missing text fields become empty strings and missing coordinates become 0.0, so a
            // place with no coordinates ends up at latitude 0.0, longitude 0.0.
            SearchResult.RecommendedPlace(
                4,
                placeId = it.id.orEmpty(),
                name = it.name.orEmpty(),
                addressText = transformSearchResultSecondaryLine(it),
                address = Address(
                    streetName = it.streetName.orEmpty(),
                    streetNumber = it.streetNumber.orEmpty(),
                    apartmentBuilding = it.apartmentBuilding.orEmpty(),
                    apartmentBuildingNumber = it.apartmentBuildingNumber.orEmpty(),
                    city = it.city.orEmpty(),
                    country = it.country.orEmpty(),
                    latitude = it.latitude ?: 0.0,
                    longitude = it.longitude ?: 0.0
                )
            )
        }
    }

    /**
     * Prefers "city, country" when both are present. If either is missing it falls back to info,
     * and to an empty string when info is also null; for example, a null city with info "X" gives
     * "X".
     */
    private fun transformSearchResultSecondaryLine(searchPlace: SearchPlace): String {
        return searchPlace.city?.let { city ->
            searchPlace.country?.let { country ->
                "$city, $country"
            }
        } ?: searchPlace.info ?: ""
    }
}
