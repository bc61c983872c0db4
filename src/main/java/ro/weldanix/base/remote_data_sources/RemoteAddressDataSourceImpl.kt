/*
 * Looks up, saves and removes a user's addresses and searches places by calling two remote
 * services. Each public method makes one service call, checks whether the response succeeded, and
 * maps the body through the matching mapper into domain models. A failed response is thrown as an
 * HttpException carrying that response. Reverse geocoding asks the places service first and turns
 * to the Android Geocoder when that call throws. The class keeps no mutable state, so callers need
 * no call order.
 */
package ro.weldanix.base.remote_data_sources

import android.location.Geocoder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import ro.weldanix.base.domain.mapper.AddressMapper
import ro.weldanix.base.domain.mapper.SearchPlaceMapper
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.networking.api.AddressService
import ro.weldanix.networking.api.PlacesServices
import ro.weldanix.networking.api.request.address.AddAddressToFavoritesRequest
import ro.weldanix.networking.api.request.address.RemoveAddressFromFavoritesRequest
import javax.net.ssl.SSLHandshakeException

class RemoteAddressDataSourceImpl(
    private val addressService: AddressService,
    private val placesServices: PlacesServices,
    val geocoder: Geocoder,
    val addressMapper: AddressMapper,
    private val searchPlaceMapper: SearchPlaceMapper
) : RemoteAddressDataSource {

    /**
     * Copies the address's fields into the request, with the address id widened to Long.
     * favoriteLabel must be non-null, or the null assertion throws before any request is sent.
     */
    override suspend fun addAddressToFavorites(address: Address) {
        with(address) {
            val favoritesAddressResponse = addressService.addAddressToFavorites(
                AddAddressToFavoritesRequest(
                    address.addressId.toLong(),
                    favoriteLabel = favoriteLabel!!,
                    streetName = streetName,
                    streetNumber = streetNumber,
                    blockNumber = apartmentBuilding,
                    entranceNumber = apartmentBuildingNumber,
                    city = city,
                    county = county,
                    country = country,
                    latitude = latitude,
                    longitude = longitude,
                    notesForDriver = notesForDriver
                )
            )

            // The success branch only asserts that a body exists and discards it. A successful
            // response with a null body still throws a NullPointerException.
            if (favoritesAddressResponse.isSuccessful) {
                favoritesAddressResponse.body()!!
            } else {
                throw HttpException(favoritesAddressResponse)
            }
        }
    }

    /**
     * Returns the service's answer when it succeeds.
     */
    override suspend fun applyReverseGeocoding(
        latitude: Double,
        longitude: Double,
        language: String
    ): Address {
        // Try Geocoding API
        try {
            return doApiReverseGeocode(latitude, longitude, language)
        } catch (reverseGeocodingException: Exception) {
            // An SSL handshake failure is rethrown rather than retried locally. Any other
            // exception, including the HttpException for a failed response, sends the same
            // coordinates to the system Geocoder. The language argument is not used on that path.
            if (reverseGeocodingException is SSLHandshakeException) {
                throw reverseGeocodingException
            }

            // If geocoding API fails, use system Geocoder
            return doGeocoderReverseGeocode(latitude, longitude).await()
        }
    }

    /**
     * Maps each DTO in data.favoriteAddresses through addressMapper. An empty list from the server
     * gives an empty result.
     */
    override suspend fun fetchFavoriteAddresses(): List<Address> {
        val addressResponse = addressService.getFavoriteAddresses()

        return if (addressResponse.isSuccessful) {
            addressResponse.body()!!.data.favoriteAddresses.map {
                addressMapper.mapToDomain(it)
            }
        } else {
            throw HttpException(addressResponse)
        }
    }

    /**
     * Same flow as fetchFavoriteAddresses, but it reads data.recentAddresses from the
     * recent-addresses endpoint.
     */
    override suspend fun fetchRecentAddresses(): List<Address> {
        val addressResponse = addressService.getRecentAddresses()

        return if (addressResponse.isSuccessful) {
            addressResponse.body()!!.data.recentAddresses.map {
                addressMapper.mapToDomain(it)
            }
        } else {
            throw HttpException(addressResponse)
        }
    }

    /**
     * Its body is the same as fetchSearchPlaces. The radius string is passed as the service's type
     * argument, and the session token as sessionId.
     */
    override suspend fun fetchRecommendedAddresses(
        query: String,
        sessionToken: String,
        latitude: Double,
        longitude: Double,
        radius: String,
        language: String
    ): List<SearchPlace> {
        val placesQueryResponse = placesServices.searchPlaces(
            sessionId = sessionToken,
            type = radius,
            latitude = latitude,
            longitude = longitude,
            input = query,
            language = language
        )

        return if (placesQueryResponse.isSuccessful) {
            placesQueryResponse.body()!!.data.map {
                searchPlaceMapper.mapToDomain(it)
            }
        } else {
            throw HttpException(placesQueryResponse)
        }
    }

    /**
     * Each item in data is mapped with searchPlaceMapper, keeping the server's order.
     */
    override suspend fun fetchSearchPlaces(
        query: String,
        sessionToken: String,
        latitude: Double,
        longitude: Double,
        radius: String,
        language: String
    ): List<SearchPlace> {
        val placesQueryResponse = placesServices.searchPlaces(
            sessionId = sessionToken,
            type = radius,
            latitude = latitude,
            longitude = longitude,
            input = query,
            language = language
        )

        return if (placesQueryResponse.isSuccessful) {
            placesQueryResponse.body()!!.data.map {
                searchPlaceMapper.mapToDomain(it)
            }
        } else {
            throw HttpException(placesQueryResponse)
        }
    }

    /**
     * Unlike the list calls, data here is a single place DTO, mapped to one SearchPlace.
     */
    override suspend fun getSearchPlaceDetails(
        placeId: String,
        sessionToken: String,
        language: String
    ): SearchPlace {
        val placeDetailsResponse = placesServices.getSearchPlaceDetails(
            sessionId = sessionToken,
            placeId = placeId,
            language = language
        )

        if (placeDetailsResponse.isSuccessful) {
            val searchPlaceDto = placeDetailsResponse.body()!!.data
            return searchPlaceMapper.mapToDomain(searchPlaceDto)
        } else {
            throw HttpException(placeDetailsResponse)
        }
    }

    /**
     * Sends the one id as a one-element long array, so the request type accepts several ids but
     * this method removes one.
     */
    override suspend fun removeAddressFromFavorites(addressId: Int) {
        val favoritesAddressResponse =
            addressService.removeAddressFromFavorites(RemoveAddressFromFavoritesRequest(longArrayOf(addressId.toLong())))

        if (favoritesAddressResponse.isSuccessful) {
            favoritesAddressResponse.body()!!
        } else {
            throw HttpException(favoritesAddressResponse)
        }
    }

    /**
     * Maps data from the places service's reverse-geocode response into an Address. It throws
     * HttpException on failure, which applyReverseGeocoding catches to start the fallback.
     */
    private suspend fun doApiReverseGeocode(
        latitude: Double,
        longitude: Double,
        language: String
    ): Address {
        val reverseGeocodeResponse =
            placesServices.reverseGeocode(latitude, longitude, language)

        return if (reverseGeocodeResponse.isSuccessful) {
            reverseGeocodeResponse.body()!!.let { responseBody ->
                addressMapper.mapToDomain(responseBody.data)
            }
        } else {
            throw HttpException(reverseGeocodeResponse)
        }
    }

    /**
     * coroutineScope does not return until its async child completes, so the returned Deferred is
     * already finished. If the child throws, the exception comes out of this call itself rather
     * than from await(). The Geocoder lookup runs on the caller's dispatcher.
     */
    private suspend fun doGeocoderReverseGeocode(
        latitude: Double,
        longitude: Double
    ): Deferred<Address> {
        return coroutineScope {
            async {
                // Resolve addresses for the coordinates using the Android Geocoder
                val addressList: MutableList<android.location.Address>? =
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        10
                    )

                if (!addressList.isNullOrEmpty()) {
                    // Picks the first candidate with both a street name and a country name. For
                    // example, in [A with no street, B with street and country, C], B is mapped
                    // and C is ignored. The street number and locality may still be null.
                    val geocoderAddress = addressList.firstOrNull {
                        !(it.thoroughfare.isNullOrEmpty() || it.countryName.isNullOrEmpty())
                    }?.let { address ->
                        addressMapper.mapToDomain(
                            address.thoroughfare,
                            address.subThoroughfare,
                            address.locality,
                            address.countryName,
                            latitude,
                            longitude,
                        )
                    }

                    if (geocoderAddress != null)
                        geocoderAddress
                    else {
                        // Reached when results exist but none has both a street name and a country
                        // name.
                        throw IllegalStateException(
                            "Geocoder failed to resolve Location(latitude: $latitude, longitude: $longitude)"
                        )
                    }
                } else {
                    // Covers a null or empty result list from the Geocoder, using the same message
                    // as the no-match case.
                    throw IllegalStateException("Geocoder failed to resolve Location(latitude: $latitude, longitude: $longitude)")
                }
            }
        }
    }
}
