/*
 * Immutable state for account creation: a loading flag plus one field state per input, with the
 * phone number using its own field state type.
 */
package ro.weldanix.ui.create_account

import phoneinput.PhoneNumberInputFieldState
import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import app.ui.addresssearch.InputFieldState

/**
 * All defaults give an empty form with loading turned off.
 */
@Stable
data class CreateAccountState(
    val showLoading: Boolean = false,
    val firstNameInputFieldState: InputFieldState = InputFieldState(),
    val lastNameInputFieldState: InputFieldState = InputFieldState(),
    val emailInputFieldState: InputFieldState = InputFieldState(),
    val passwordInputFieldState: InputFieldState = InputFieldState(),
    val phoneNumberInputFieldState: PhoneNumberInputFieldState = PhoneNumberInputFieldState(),
) : UiState
