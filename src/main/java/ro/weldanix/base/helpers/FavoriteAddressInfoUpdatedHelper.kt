/*
 * Merges a newly resolved address with the previous one: for a previous favorite, the new location
 * is kept but its id, favorite flag, label, preset type and driver notes carry over; otherwise the
 * new address is returned as is.
 */
package ro.weldanix.base.helpers

import ro.weldanix.base.domain.model.Address

class FavoriteAddressInfoUpdatedHelper {

    operator fun invoke(address: Address?, newAddress: Address): Address {
        if (address?.isFavorite == true) return updateFavoriteAddressInfo(address, newAddress)
        return newAddress
    }

    private fun updateFavoriteAddressInfo(address: Address, newAddress: Address): Address {
        return newAddress.copy(
            addressId = address.addressId,
            isFavorite = address.isFavorite,
            favoriteLabel = address.favoriteLabel,
            preSetFavoriteAddressType = address.preSetFavoriteAddressType,
            notesForDriver = address.notesForDriver
        )
    }
}
