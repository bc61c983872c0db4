/*
 * Serializable route whose address and preset favorite-address type are both optional, each null
 * when omitted.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

@Serializable
data class JallaTraRoute(
    val address: Address? = null,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null
)
