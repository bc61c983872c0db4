package app.createaccount.transformers

import app.analytics.DialogText
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import ro.weldanix.R

/**
 * Validates the first name field like its siblings: valid once it holds a non-blank name, invalid (with
 * its error) only when focus leaves a field that holds only blanks.
 */
class FirstNameTextTransformer {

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
                errorMessage = DialogText.ResourceText(R.string.register_error_fnlength),
            )
        }

    private fun isValid(text: String): Boolean = text.isNotBlank()
}
