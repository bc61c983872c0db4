/*
 * Navigation route carrying an address and a preset favorite type, each nullable and defaulting to
 * null when omitted.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

@Serializable
data class SearchFavoriteLocationRoute(
    val address: Address? = null,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null
)
