/*
 * Immutable screen state implementing UiState that holds optional home and work addresses, a
 * continue-without-destination flag, and a nested picker state that starts hidden.
 */
package ro.weldanix.ui.where_to

import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.Address
import app.ui.listitems.UiState

@Stable
data class WhereToState(
	val homeAddress: Address? = null,
	val workAddress: Address? = null,
	val allowContinueWithoutDestination: Boolean = false,
	val mapLocationPickerState: MapLocationPickerState = MapLocationPickerState()
) : UiState
