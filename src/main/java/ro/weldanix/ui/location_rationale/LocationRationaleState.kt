/*
 * Immutable location-rationale screen state whose network state defaults to
 * NetworkState.CONNECTED.
 */
package ro.weldanix.ui.location_rationale

import app.network.NetworkState
import app.ui.listitems.UiState
import androidx.compose.runtime.Stable

@Stable
data class LocationRationaleState(
    val networkState: NetworkState = NetworkState.CONNECTED
) : UiState
