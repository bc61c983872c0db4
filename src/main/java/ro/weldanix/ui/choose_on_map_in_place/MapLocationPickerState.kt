/*
 * Immutable map location picker state; by default it is visible, with zero bottom padding, an
 * empty pickup address and a Loading pin.
 */
package ro.weldanix.ui.choose_on_map_in_place

import androidx.compose.runtime.Stable
import app.map2.PinState

@Stable
data class MapLocationPickerState(
    val visible: Boolean = true,
    val bottomPadding: Int = 0,
    val pickupAddress: String = "",
    val pinState: PinState = PinState.Loading,
)
