/*
 * An action that asks to open favorite-location search, optionally carrying an address and a
 * preset favorite type, both null by default.
 */
package app.location.ui

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

data class NavigateToSearchFavoriteLocation(
        val address: Address? = null,
        val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null,
) : SealedActionBase()
