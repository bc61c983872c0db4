/*
 * Holds the main screen's state as one immutable UiState value, whose defaults start with an empty
 * name, no picture, a Loading destination and a connected network.
 */
package ro.weldanix.ui.main

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import app.ui.listitems.UiState
import app.main.MainStartDestination
import app.map2.ComposeMapUiState
import app.network.NetworkState
import ro.weldanix.ui.common_and_utils.SystemBannerState

@Stable
data class MainState(
    val userFirstName: String = "",
    val profilePictureBitmap: Bitmap? = null,
    val showPreciseLocationOffButton: Boolean = false,
    val mainStartDestination: MainStartDestination = MainStartDestination.Loading,
    val networkState: NetworkState = NetworkState.CONNECTED,
    val systemBannerState: SystemBannerState = SystemBannerState(),
    val composeMapUiState: ComposeMapUiState = ComposeMapUiState()
) : UiState
