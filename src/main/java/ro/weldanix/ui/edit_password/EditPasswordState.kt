/*
 * Holds the password-editing screen's state: a loading flag, off by default, and two separate
 * input field states for the password and its confirmation.
 */
package ro.weldanix.ui.edit_password

import androidx.compose.runtime.Stable
import app.ui.addresssearch.InputFieldState
import app.ui.listitems.UiState

@Stable
data class EditPasswordState(
    val showLoading: Boolean = false,
    val passwordInputFieldState: InputFieldState = InputFieldState(),
    val confirmedPasswordInputFieldState: InputFieldState = InputFieldState()
) : UiState
