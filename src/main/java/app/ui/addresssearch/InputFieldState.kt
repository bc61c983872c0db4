/*
 * Holds the immutable UI state of one input field: its text, validation result, focus and error
 * message, plus shortcuts for the validation checks.
 */
package app.ui.addresssearch

import app.analytics.DialogText

data class InputFieldState(
    val text: String = "",
    val validState: ValidationState = ValidationState.Undetermined,
    val isFocused: Boolean = false,
    val errorMessage: DialogText = DialogText.EmptyStringData,
) {
    /**
     * In the default Undetermined state, isValid and isInvalid are both false.
     */
    val isValid: Boolean
        inline get() = validState == ValidationState.Valid
    val isInvalid: Boolean
        inline get() = validState == ValidationState.Invalid
}
