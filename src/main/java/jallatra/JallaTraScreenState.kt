package jallatra

import app.ui.listitems.UiState
import app.map2.ComposeMapUiState
import app.map2.PinState
import map.MapConfig

/** UI state for [JallaTraScreen]. */
data class JallaTraScreenState(
    val pinState: PinState = PinState.Loading,
    val addressStreetNameAndNumber: String = "",
    val addressConfirmationInProgress: Boolean = false,
    val mapUiState: ComposeMapUiState = ComposeMapUiState(
        mapSettings = MapConfig(
            isMyLocationEnabled = true,
            myLocationButtonEnabled = true,
        )
    ),
) : UiState
