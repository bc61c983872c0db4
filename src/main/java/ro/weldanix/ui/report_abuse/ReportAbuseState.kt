/*
 * Immutable UI state for the report screen; defaults mean a connected network, no loading
 * indicator and no driver yet.
 */
package ro.weldanix.ui.report_abuse

import app.network.NetworkState
import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.Driver

@Stable
data class ReportAbuseState(
    val networkState: NetworkState = NetworkState.CONNECTED,
    val showLoading: Boolean = false,
    val driver: Driver? = null,
) : UiState
