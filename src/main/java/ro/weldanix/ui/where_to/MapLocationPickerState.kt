/*
 * Immutable map picker state that starts hidden, with zero bottom padding, an empty pickup address
 * and a loading pin.
 */
package ro.weldanix.ui.where_to

import androidx.compose.runtime.Stable
import app.map2.PinState

@Stable
data class MapLocationPickerState(
	val visible: Boolean = false,
	val bottomPadding: Int = 0,
	val pickupAddress: String = "",
	val pinState: PinState = PinState.Loading,
)
