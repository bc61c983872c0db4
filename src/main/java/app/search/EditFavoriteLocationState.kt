/*
 * Carries a favorite-location edit effect: whether the label editor shows, and the address being
 * edited, which may be null. Two instances are equal only when both fields match.
 */
package app.search

import ro.weldanix.base.domain.model.Address

class EditFavoriteLocationState(
    val shouldShowEditLabel: Boolean,
    val address: Address?,
) : SearchSealedBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditFavoriteLocationState) return false

        if (shouldShowEditLabel != other.shouldShowEditLabel) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shouldShowEditLabel.hashCode()
        // A null address adds 0, so the hash then equals the flag's hash times 31.
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text reads EditFavoriteLocationBottomSheetState, so look for that name in logs.
        return "EditFavoriteLocationBottomSheetState(shouldShowEditLabel=$shouldShowEditLabel, address=$address)"
    }
}
