/*
 * Holds the login screen's immutable UI state: a loading flag and three input field states, with
 * the email field focused from the start.
 */
package ro.weldanix.ui.login

import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import app.ui.addresssearch.InputFieldState

@Stable
data class LoginState(
    val showLoading: Boolean = false,
    val emailInputFieldState: InputFieldState = InputFieldState(
        isFocused = true
    ),
    val passwordInputFieldState: InputFieldState = InputFieldState(),
    val recoverEmailInputFieldState: InputFieldState = InputFieldState()
) : UiState
