/*
 * Edit-email screen state: a loading flag, the user's existing email, and the email input field's
 * state, each with a default.
 */
package ro.weldanix.ui.edit_email

import app.ui.addresssearch.InputFieldState
import androidx.compose.runtime.Stable
import app.ui.listitems.UiState

@Stable
data class EditEmailState(
    val showLoading: Boolean = false,
    val existentUserEmail: String = "",

    val emailInputFieldState: InputFieldState = InputFieldState(),
) : UiState
