/*
 * Serializable navigation route carrying the Address for a favorite-location label.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable
import ro.weldanix.base.domain.model.Address

@Serializable
data class AddFavoriteLocationLabelRoute(
    val address: Address
)
