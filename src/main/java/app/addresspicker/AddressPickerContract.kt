/*
 * The picker's view model holds an AddressPickerState for the screen to draw, receives
 * PickerIntent actions and emits each PickerEffect once. A fresh state starts with the pin
 * loading, no address text, and a map with the my-location layer and its button turned on.
 */
package app.addresspicker

import app.map2.ComposeMapUiState
import app.map2.PinState
import app.ui.listitems.UiState
import map.MapConfig

/** The map picker opened from the search: the pin, the address under it and the map. */
data class AddressPickerState(
    val pinState: PinState = PinState.Loading,
    val addressText: String = "",
    val mapState: ComposeMapUiState = ComposeMapUiState(
        mapSettings = MapConfig(
            isMyLocationEnabled = true,
            myLocationButtonEnabled = true,
        )
    ),
) : UiState

/** The user's actions on the map picker. */
sealed class PickerIntent

/** Leaves the picker without a result. */
data object DismissIntent : PickerIntent()

/** Moves the pin to the device's current location. */
data object LocatePermissionIntent : PickerIntent()

/** The camera started moving: the pin waits for the new address. */
data object LoadingIntent : PickerIntent()

/** Returns the address under the pin to the search. */
data object ConfirmIntent : PickerIntent()

/** One-off outputs of the map picker. */
sealed class PickerEffect

/**
 * The picker screen pops its back stack entry when this arrives.
 */
data object DismissEffect : PickerEffect()
