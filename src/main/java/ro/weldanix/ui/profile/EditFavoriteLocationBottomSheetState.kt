/*
 * Holds the favorite-location edit sheet's state: an optional address and whether the label editor
 * shows.
 */
package ro.weldanix.ui.profile

import androidx.compose.runtime.Stable

import ro.weldanix.base.domain.model.Address

@Stable
data class EditFavoriteLocationBottomSheetState(
    val shouldShowEditLabel: Boolean = false,
    val address: Address? = null,
)
