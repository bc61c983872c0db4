/*
 * Turns each recent address from the repository into a Recent search result. The first line is the
 * street name and number, formatted by the address transformer, and the second line is city and
 * country.
 */
package ro.weldanix.base.use_cases

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.transformers.UiAddressTransformer

class FetchRecentSearchResultsUseCase(
    private val addressRepository: AddressRepository,
    private val transformAddress: UiAddressTransformer
) {
    suspend operator fun invoke(): List<SearchResult.Recent> {
        return addressRepository.fetchRecentAddresses().map {
            SearchResult.Recent(
                5,
                addressText1 = transformAddress(it.streetName, it.streetNumber),
                addressText2 = transformSearchResultSecondaryLine(it),
                address = it
            )
        }
    }

    /**
     * Gives "city, country" only when both are non-null, so an address with a city but a null
     * country gets an empty line.
     */
    private fun transformSearchResultSecondaryLine(address: Address): String {
        return address.city?.let { city ->
            address.country?.let { country ->
                "$city, $country"
            }
        } ?: ""
    }
}
