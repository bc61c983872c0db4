/*
 * Dialog event that asks the screen to open the edit bottom sheet for an address, with
 * shouldShowEditLabel deciding whether label editing is offered. Equality and hash use both
 * values, so two requests for the same address with different label flags are not equal.
 */
package app.favoritelocations

import ro.weldanix.base.domain.model.Address

class ShowEditFavoriteLocationBottomSheet(
     val shouldShowEditLabel: Boolean,
     val address: Address,
) : OrderSelectedAction() {

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ShowEditFavoriteLocationBottomSheet) return false

          if (shouldShowEditLabel != other.shouldShowEditLabel) return false
          if (address != other.address) return false

          return true
     }

     override fun hashCode(): Int {
          var result = shouldShowEditLabel.hashCode()
          result = 31 * result + address.hashCode()
          return result
     }

     override fun toString(): String {
          return "ShowEditFavoriteLocationBottomSheet(shouldShowEditLabel=$shouldShowEditLabel, address=$address)"
     }
}
