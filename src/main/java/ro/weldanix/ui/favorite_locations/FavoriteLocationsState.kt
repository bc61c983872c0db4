/*
 * Immutable screen state for saved addresses: home and work may be null, and the others default to
 * an empty list.
 */
package ro.weldanix.ui.favorite_locations

import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.Address

@Stable
data class FavoriteLocationsState(
    val homeAddress: Address? = null,
    val workAddress: Address? = null,
    val otherAddresses: List<Address> = emptyList()
) : UiState
