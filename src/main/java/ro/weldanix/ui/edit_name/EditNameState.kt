/*
 * Edit-name screen state: a loading flag, the existing first and last names, and a separate input
 * field state for each name.
 */
package ro.weldanix.ui.edit_name

import app.ui.addresssearch.InputFieldState
import androidx.compose.runtime.Stable
import app.ui.listitems.UiState

@Stable
data class EditNameState(
    val showLoading: Boolean = false,
    val existingFirstName: String = "",
    val existingLastName: String = "",

    val firstNameInputFieldState: InputFieldState = InputFieldState(),
    val lastNameInputFieldState: InputFieldState = InputFieldState(),
) : UiState
