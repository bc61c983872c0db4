package app.createaccount.transformers

import app.analytics.DialogText
import app.createaccount.validation.EmailInputValidator
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import ro.weldanix.R

/**
 * Email field: valid as soon as the text is an address; an invalid address is only flagged (with
 * its message) when the field loses focus, so the user is not warned while typing.
 */
class EmailTextTransformer(
    private val emailInputValidator: EmailInputValidator = EmailInputValidator(),
) {

    fun onTextChanged(text: String, currentState: InputFieldState): InputFieldState =
        currentState.copy(
            text = text,
            validState = if (emailInputValidator.isValid(text)) ValidationState.Valid else ValidationState.Undetermined,
            errorMessage = DialogText.EmptyStringData,
        )

    fun onFocusChanged(currentText: String, focused: Boolean, currentState: InputFieldState): InputFieldState =
        when {
            emailInputValidator.isValid(currentText) ->
                currentState.copy(isFocused = focused, validState = ValidationState.Valid, errorMessage = DialogText.EmptyStringData)
            focused || currentText.isEmpty() ->
                currentState.copy(isFocused = focused)
            else -> currentState.copy(
                isFocused = false,
                validState = ValidationState.Invalid,
                errorMessage = DialogText.FormattedStringData(R.string.invalid_email_format, listOf(currentText)),
            )
        }
}
