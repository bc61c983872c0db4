/*
 * Pairs a visibility flag with an optional Address; the defaults mean the sheet is hidden and
 * holds no address.
 */
package ro.weldanix.ui.where_to

import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.Address

@Stable
data class EditFavoriteLocationBottomSheetState(
    val shouldShow: Boolean = false, val address: Address? = null
)
