/*
 * Converts addresses from the database entity, search results, loose fields, route waypoints and
 * two network shapes into the domain Address, and turns a domain Address back into the database
 * entity. The database pair is a round trip: block and entrance numbers become the apartment
 * building fields, and the preset favorite type is stored as its enum name. The search-place,
 * field-based and waypoint overloads set addressId to 0, mark the address as not a favorite and
 * fill missing text with empty strings. For network data, the preset favorite type comes from the
 * injected PreSetFavoriteAddressTypeMapper, which reads the favorite label.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.networking.api.model.AddressDetails
import ro.weldanix.networking.api.model.Waypoint
import ro.weldanix.networking.api.model.Address as NetworkAddress
import ro.weldanix.persistance.db.entity.Address as DBAddress

class AddressMapper(private val preSetFavoriteAddressTypeMapper: PreSetFavoriteAddressTypeMapper) {

    /**
     * blockNumber maps to apartmentBuilding and entranceNumber to apartmentBuildingNumber, the
     * reverse of mapToEntity. A null preset type stays null, but a stored string that is not a
     * PreSetFavoriteAddressType constant name makes valueOf throw IllegalArgumentException.
     */
    fun mapToDomain(dbAddress: DBAddress): Address {
        return Address(
            addressId = dbAddress.addressId,
            streetName = dbAddress.streetName,
            streetNumber = dbAddress.streetNumber,
            apartmentBuilding = dbAddress.blockNumber,
            apartmentBuildingNumber = dbAddress.entranceNumber,
            city = dbAddress.city,
            county = dbAddress.county,
            country = dbAddress.country,
            latitude = dbAddress.latitude,
            longitude = dbAddress.longitude,
            isFavorite = dbAddress.isFavorite,
            favoriteLabel = dbAddress.favoriteLabel,
            preSetFavoriteAddressType = dbAddress.preSetFavoriteAddressType?.let(
                PreSetFavoriteAddressType::valueOf
            ),
            notesForDriver = dbAddress.notesForDriver,
        )
    }

    /**
     * Stores the preset type by enum name, which mapToDomain(DBAddress) reads back with valueOf;
     * renaming a constant stops older rows from loading.
     */
    fun mapToEntity(address: Address): DBAddress {
        return DBAddress(
            addressId = address.addressId,
            streetName = address.streetName,
            streetNumber = address.streetNumber,
            blockNumber = address.apartmentBuilding,
            entranceNumber = address.apartmentBuildingNumber,
            city = address.city,
            county = address.county,
            country = address.country,
            latitude = address.latitude,
            longitude = address.longitude,
            isFavorite = address.isFavorite,
            favoriteLabel = address.favoriteLabel,
            preSetFavoriteAddressType = address.preSetFavoriteAddressType?.name,
            notesForDriver = address.notesForDriver,
        )
    }

    /**
     * Coordinates are required: a search place with a null latitude or longitude throws
     * IllegalStateException instead of yielding an address with no position.
     */
    fun mapToDomain(searchPlace: SearchPlace): Address {
        val latitude = searchPlace.latitude ?: throw IllegalStateException(
            "Search place details latitude was null when mapping to Address"
        )
        val longitude = searchPlace.longitude ?: throw IllegalStateException(
            "Search place details longitude was null when mapping to Address"
        )
        // County and notes are always empty and the favorite label is an empty string, not null,
        // for search results.
        return Address(
            addressId = 0,
            streetName = searchPlace.streetName.orEmpty(),
            streetNumber = searchPlace.streetNumber.orEmpty(),
            apartmentBuilding = searchPlace.apartmentBuilding.orEmpty(),
            apartmentBuildingNumber = searchPlace.apartmentBuildingNumber.orEmpty(),
            city = searchPlace.city.orEmpty(),
            county = "",
            country = searchPlace.country.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            isFavorite = false,
            preSetFavoriteAddressType = null,
            notesForDriver = "",
            favoriteLabel = "",
        )
    }

    /**
     * Builds an address from coordinates plus optional text, with no apartment details; each null
     * text field becomes an empty string.
     */
    fun mapToDomain(
        streetName: String?,
        streetNumber: String?,
        city: String?,
        country: String?,
        latitude: Double,
        longitude: Double,
    ): Address {
        return Address(
            addressId = 0,
            streetName = streetName.orEmpty(),
            streetNumber = streetNumber.orEmpty(),
            apartmentBuildingNumber = "",
            apartmentBuilding = "",
            city = city.orEmpty(),
            county = "",
            country = country.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            isFavorite = false,
            preSetFavoriteAddressType = null,
            notesForDriver = "",
            favoriteLabel = "",
        )
    }

    /**
     * Street name and city are taken as they are, and only the street number is defaulted to
     * empty. favoriteLabel is null here, while the search-place and field-based overloads use an
     * empty string.
     */
    fun mapToDomain(waypoint: Waypoint): Address {
        return Address(
            addressId = 0,
            streetName = waypoint.streetName,
            streetNumber = waypoint.streetNumber.orEmpty(),
            apartmentBuildingNumber = "",
            apartmentBuilding = "",
            city = waypoint.city,
            county = "",
            country = waypoint.country,
            latitude = waypoint.latitude,
            longitude = waypoint.longitude,
            isFavorite = false,
            preSetFavoriteAddressType = null,
            notesForDriver = "",
            favoriteLabel = null,
            )
    }

    /**
     * The favorite flag, label and notes come from the caller, not from AddressDetails. The preset
     * type is derived from that same label, so label and type always agree.
     */
    fun mapToDomain(addressDetails: AddressDetails, isFavorite: Boolean, favoriteLabel: String, notesForDriver: String): Address {
        return Address(
            addressId = addressDetails.addressId,
            streetName = addressDetails.streetName.orEmpty(),
            streetNumber = addressDetails.streetNumber.orEmpty(),
            apartmentBuildingNumber = addressDetails.entranceNumber.orEmpty(),
            apartmentBuilding = addressDetails.blockNumber.orEmpty(),
            city = addressDetails.city.orEmpty(),
            county = "",
            country = addressDetails.country.orEmpty(),
            latitude = addressDetails.latitude,
            longitude = addressDetails.longitude,
            isFavorite = isFavorite,
            preSetFavoriteAddressType = preSetFavoriteAddressTypeMapper.mapToDomain(favoriteLabel),
            notesForDriver = notesForDriver,
            favoriteLabel = favoriteLabel,
        )
    }

    /**
     * streetNo is preferred over streetNumber and city over town, with the fallback used only when
     * the first is null: streetNo null and streetNumber "12" gives "12", but city "" and town set
     * still gives "". isFavorite is true only for the value 1, so 0, 2 or any other number means
     * not a favorite.
     */
    fun mapToDomain(network: NetworkAddress): Address {
        return Address(
            addressId = network.addressId,
            streetName = network.streetName.orEmpty(),
            streetNumber = network.streetNo ?: network.streetNumber.orEmpty(),
            apartmentBuilding = network.blockNumber.orEmpty(),
            apartmentBuildingNumber = network.entranceNumber.orEmpty(),
            city = network.city ?: network.town.orEmpty(),
            county = network.county.orEmpty(),
            country = network.country.orEmpty(),
            latitude = network.latitude,
            longitude = network.longitude,
            isFavorite = network.isFavorite == 1,
            preSetFavoriteAddressType = preSetFavoriteAddressTypeMapper.mapToDomain(network.favoriteLabel),
            notesForDriver = network.notesForDriver.orEmpty(),
            favoriteLabel = network.favoriteLabel.orEmpty(),
        )
    }

}
