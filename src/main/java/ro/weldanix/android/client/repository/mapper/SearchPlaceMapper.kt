/*
 * Turns search-place responses into PlaceDetails for a single place or a list of results. Each
 * turns nullable response fields into a structured Address: missing strings become "" and missing
 * coordinates fall back to DefaultValues.DEFAULT_COORDINATE. The list variant also chooses the
 * place type from the user's input text.
 */
package ro.weldanix.android.client.repository.mapper

import defaults.DefaultValues
import places.PlaceDetails
import places.PlaceType
import ro.weldanix.android.client.repository.models.Address
import ro.weldanix.android.client.repository.networking.response.SearchPlaceDetailsResponse
import ro.weldanix.android.client.repository.networking.response.SearchPlaceResponse

/**
 * Always tags the result as PlaceType.SearchPlace, unlike the list variant below, which depends on
 * the input text.
 */
fun mapToSearchPlace(data: SearchPlaceDetailsResponse.Data): PlaceDetails {
    val address: Address = Address(
            streetName = data.streetName ?: "",
            streetNumber = data.streetNumber,
            apartmentBuilding = data.apartmentBuilding,
            apartmentBuildingNumber = data.apartmentBuildingNumber,
            town = data.town ?: "",
            country = data.country ?: "",
            latitude = (data.latitude ?: DefaultValues.DEFAULT_COORDINATE).toDouble(),
            longitude = (data.longitude ?: DefaultValues.DEFAULT_COORDINATE).toDouble(),
    )
    
    // The two address arguments differ: address takes the response's free-text info string, and
    // address_ takes the structured Address built above.
    return PlaceDetails(
            placeId = data.id ?: "",
            name = data.name ?: "",
            address = data.info ?: "",
            placeType = PlaceType.SearchPlace,
            address_ = address,
    )
}

/**
 * An empty places list gives an empty result; entries map one-to-one and keep their order.
 */
fun mapToSearchPlaces(data: SearchPlaceResponse.Data, input: String): List<PlaceDetails> {
    return data
            .places
            .map { place ->
                val address_: Address = Address(
                        streetName = place.streetName ?: "",
                        streetNumber = place.streetNumber,
                        apartmentBuilding = place.apartmentBuilding,
                        apartmentBuildingNumber = place.apartmentBuildingNumber,
                        town = place.town ?: "",
                        country = place.country ?: "",
                        latitude = (place.latitude ?: DefaultValues.DEFAULT_COORDINATE).toDouble(),
                        longitude = (place.longitude ?: DefaultValues.DEFAULT_COORDINATE).toDouble()
                )

                // An empty input string marks every entry as Recommended; any non-empty input
                // marks them as SearchPlace.
                PlaceDetails(
                        placeId = place.id ?: "",
                        name = place.name ?: "",
                        address = place.info ?: "",
                        placeType = if (input.isEmpty()) PlaceType.Recommended else PlaceType.SearchPlace,
                        address_ = address_
                )
            }
}
