/*
 * Navigation event that asks to open the favorite location search, optionally with an address to
 * edit and a preset type; both default to null. equals, hashCode and toString are written out so
 * that instances compare and print by these two values.
 */
package app.favoritelocations

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

class NavigateToSearchFavoriteLocation(
     val address: Address? = null,
     val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null,
) : CampaignIntent() {

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is NavigateToSearchFavoriteLocation) return false

          if (address != other.address) return false
          if (preSetFavoriteAddressType != other.preSetFavoriteAddressType) return false

          return true
     }

     override fun hashCode(): Int {
          // Kotlin's hashCode on a null value returns 0, so a null address or a null type adds 0
          // to the result.
          var result = address.hashCode()
          result = 31 * result + preSetFavoriteAddressType.hashCode()
          return result
     }

     override fun toString(): String {
          return "NavigateToSearchFavoriteLocation(address=$address, preSetFavoriteAddressType=$preSetFavoriteAddressType)"
     }
}
