package app.createaccount.transformers

import app.analytics.DialogText
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import ro.weldanix.R

/**
 * Password field: valid from [MIN_LENGTH] characters on (the length the older client's sign-up
 * form required); a shorter password is flagged when the field loses focus.
 */
class PasswordTextTransformer {

    fun onTextChanged(text: String, currentState: InputFieldState): InputFieldState =
        currentState.copy(
            text = text,
            validState = if (isValid(text)) ValidationState.Valid else ValidationState.Undetermined,
            errorMessage = DialogText.EmptyStringData,
        )

    fun onFocusChanged(currentText: String, focused: Boolean, currentState: InputFieldState): InputFieldState =
        when {
            isValid(currentText) ->
                currentState.copy(isFocused = focused, validState = ValidationState.Valid, errorMessage = DialogText.EmptyStringData)
            focused || currentText.isEmpty() ->
                currentState.copy(isFocused = focused)
            else -> currentState.copy(
                isFocused = false,
                validState = ValidationState.Invalid,
                errorMessage = DialogText.ResourceText(R.string.invalid_password_format),
            )
        }

    private fun isValid(text: String): Boolean = text.length >= MIN_LENGTH

    companion object {
        const val MIN_LENGTH = 6
    }
}
