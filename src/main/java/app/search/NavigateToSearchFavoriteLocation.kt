/*
 * Value object carrying an address and a preset favorite type; either may be absent, since both
 * default to null.
 */
package app.search

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

data class NavigateToSearchFavoriteLocation(
    val address: Address? = null,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null
) : SearchSealedBase()
