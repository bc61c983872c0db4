package ro.weldanix.ui.authentication_options

import androidx.compose.runtime.Stable
import app.ui.listitems.UiState

/**
 * State of the authentication options screen: only whether the Facebook sign-in is in progress.
 */
@Stable
data class AuthenticationOptionsState(
    val showLoading: Boolean = false,
) : UiState
