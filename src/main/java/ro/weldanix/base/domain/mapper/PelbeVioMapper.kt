package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PelbeVio

/**
 * Copies an address into editable pickup details, starting with no validation errors.
 */
class PelbeVioMapper {
    fun mapFromAddress(address: Address): PelbeVio {
        return PelbeVio(
            streetName = address.streetName,
            streetNumber = address.streetNumber,
            apartmentBuilding = address.apartmentBuilding,
            apartmentNumber = address.apartmentBuildingNumber,
            favoriteAddressLabel = address.favoriteLabel,
            saveFavorite = address.isFavorite,
            preSetFavoriteAddressType = address.preSetFavoriteAddressType,
            driverNotes = address.notesForDriver,
            errors = listOf()
        )
    }
}
