/*
 * Builds a PelbeVio from an Address. The building and entrance fields are renamed from
 * apartmentBuilding and apartmentBuildingNumber to blockNumber and entranceNumber, and the
 * favourite and driver-note fields are carried over as they are.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PelbeVio

/**
 * Copies an address into editable pickup details, starting with no order options.
 */
class PelbeVioMapper {
    fun mapFromAddress(address: Address): PelbeVio {
        return PelbeVio(
            streetName = address.streetName,
            streetNumber = address.streetNumber,
            blockNumber = address.apartmentBuilding,
            entranceNumber = address.apartmentBuildingNumber,
            favoriteLabel = address.favoriteLabel,
            isFavorite = address.isFavorite,
            preSetFavoriteAddressType = address.preSetFavoriteAddressType,
            notesForDriver = address.notesForDriver,
            orderOptions = listOf()
        )
    }
}
