/*
 * Top-level screen state that nests the header and order card states beside the accept-driver
 * flags and the driver list, and is exposed as a UiState.
 */
package ro.weldanix.ui.driver_lookup

import androidx.compose.runtime.Stable
import app.ui.listitems.UiState
import ro.weldanix.base.domain.model.Driver

/**
 * The default instance has no drivers, no accept in progress and the accept CTA enabled.
 */
@Stable
data class SyraRelState(
    val syraRelContentHeaderState: SyraRelContentHeaderState = SyraRelContentHeaderState(),
    val isAcceptDriverInProgress: Boolean = false,
    val isAcceptDriverCTAEnabled: Boolean = true,
    val orderInfoCardContentState: OrderInfoCardContentState = OrderInfoCardContentState(),
    val drivers: List<Driver> = emptyList(),
) : UiState
