/*
 * Screen state pairing favorite and blocked driver lists with separate load states, so one section
 * can be loading while the other shows data.
 */
package ro.weldanix.ui.drivers

import androidx.compose.runtime.Stable
import app.ui.listitems.LoadState
import ro.weldanix.base.domain.model.Driver
import app.ui.listitems.UiState

@Stable
data class DriversState (
    val favoriteDriversContentState: LoadState = LoadState.Loading,
    val favoriteDrivers: List<Driver> = emptyList(),

    val blockedDriversContentState: LoadState = LoadState.Loading,
    val blockedDrivers: List<Driver> = emptyList()
) : UiState {}
