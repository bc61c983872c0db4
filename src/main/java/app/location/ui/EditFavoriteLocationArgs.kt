/*
 * Arguments for the edit-favorite-location sheet, holding an optional address. Equality and hash
 * depend only on that address, so two instances with null addresses are equal.
 */
package app.location.ui

import ro.weldanix.base.domain.model.Address

class EditFavoriteLocationArgs(
    val address: Address?
) : SealedSheetBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditFavoriteLocationArgs) return false

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ShowEditFavoriteLocationBottomSheet(address=$address)"
    }
}
