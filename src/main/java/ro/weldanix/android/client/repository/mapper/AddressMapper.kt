/*
 * Converts network address shapes into the app's Address model, with a list helper that applies
 * the single-item mapping to each element in order.
 */
package ro.weldanix.android.client.repository.mapper

import ro.weldanix.android.client.repository.models.Address
import ro.weldanix.android.client.repository.networking.models.RetrofitAddress
import ro.weldanix.android.client.repository.networking.response.ReverseGeocodeResponse

/**
 * Copies fields one-to-one, renaming streetNo to streetNumber.
 */
fun RetrofitAddress.mapToAddress(): Address {
    return Address(
        addressId = addressId,
        streetName = streetName,
        streetNumber = streetNo,
        apartmentBuilding = apartmentBuilding,
        apartmentBuildingNumber = apartmentBuildingNumber,
        town = town,
        county = county,
        country = country,
        latitude = latitude,
        longitude = longitude,
        favoriteLabel = favoriteLabel,
        isFavorite = isFavorite,
        details = details
    )
}

fun List<RetrofitAddress>.mapToAddresses(): List<Address> {
    return map(RetrofitAddress::mapToAddress)
}

fun ReverseGeocodeResponse.Data.mapToAddress(): Address? {
    // Gives null only when id, name, streetName, town and country are all null or empty and both
    // coordinates are null; id and name count toward this check but are not copied.
    if ((!id.isNullOrEmpty()) or
        (!name.isNullOrEmpty()) or
        (!streetName.isNullOrEmpty()) or
        (!town.isNullOrEmpty()) or
        (!country.isNullOrEmpty()) or
        (latitude != null) or
        (longitude != null)
    )
        // Fields not passed here, such as addressId, county and the favorite data, take the
        // Address constructor defaults.
        return Address(
            streetName = streetName!!, streetNumber = streetNumber, apartmentBuilding = apartmentBuilding, apartmentBuildingNumber = apartmentBuildingNumber, town = town!!, country = country!!,
            latitude = latitude!!, longitude = longitude!!
        )
    else return null
}
