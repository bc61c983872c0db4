/*
 * Builds favorite search results by loading the saved favorite addresses and mapping each to a
 * Favorite entry whose text is the formatted street name and number followed by the city.
 */
package ro.weldanix.base.use_cases

import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.transformers.UiAddressTransformer

class FetchFavoriteSearchResultsUseCase(
    private val addressRepository: AddressRepository,
    private val transformAddress: UiAddressTransformer
) {
    suspend operator fun invoke(): List<SearchResult.Favorite> {
        val addresses = try {
            addressRepository.fetchFavoriteAddresses()
        } catch (throwable: Throwable) {
            // A failure while loading addresses gives an empty list instead of propagating the
            // error.
            return emptyList()
        }

        return try {
            addresses.map { address ->
                SearchResult.Favorite(
                    1,
                    addressText = transformAddress(
                        streetName = address.streetName,
                        streetNumber = address.streetNumber
                    ) + ", ${address.city}",
                    favoriteLabel = address.favoriteLabel!!,
                    address = address
                )
            }
        } catch (throwable: Throwable) {
            emptyList()
        }
    }
}
