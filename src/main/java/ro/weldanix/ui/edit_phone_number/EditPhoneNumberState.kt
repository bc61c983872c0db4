/*
 * Holds the phone-number-editing screen's state: a loading flag, off by default, and a single
 * phone number input field state.
 */
package ro.weldanix.ui.edit_phone_number

import androidx.compose.runtime.Stable
import phoneinput.PhoneNumberInputFieldState
import app.ui.listitems.UiState

@Stable
data class EditPhoneNumberState(
    val showLoading: Boolean = false,
    val phoneNumberInputFieldState: PhoneNumberInputFieldState = PhoneNumberInputFieldState()
) : UiState
