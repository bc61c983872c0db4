/*
 * Holds the in-place map screen state; its own pinState defaults to Location while the nested
 * picker state's pinState defaults to Loading, as separate fields.
 */
package ro.weldanix.ui.choose_on_map_in_place

import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import app.map2.PinState

@Stable
data class JallaTraInPlaceState(
    val pinState: PinState = PinState.Location,
    val addressStreetNameAndNumber: String = "",
    val isConfirmButtonLoading: Boolean = false,
    val mapLocationPickerState: MapLocationPickerState = MapLocationPickerState(),
) : UiState
