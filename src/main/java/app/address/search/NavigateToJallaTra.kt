/*
 * Carries an optional address and an optional preset favorite type as a single navigation event.
 */
package app.address.search

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

data class NavigateToJallaTra(
    val address: Address?,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType?
) : NavigationEvent()
