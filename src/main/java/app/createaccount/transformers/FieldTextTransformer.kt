/*
 * Subclasses supply isValid, errorFor and optionally required; both public functions return a copy
 * of the given InputFieldState.
 */
package app.createaccount.transformers

import app.analytics.DialogText
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState

/**
 * The shared rule of the sign-up fields: a field is valid as soon as its text passes [isValid]; a
 * failing, non-empty field (or an empty [required] one) is marked invalid (with [errorFor]) only when
 * focus leaves it.
 */
abstract class FieldTextTransformer {

    protected abstract fun isValid(text: String): Boolean

    protected abstract fun errorFor(text: String): DialogText

    /** A required field is also flagged when focus leaves it empty. */
    protected open val required: Boolean = false

    /**
     * Typing never shows an error: failing text is Undetermined and the message is cleared, so a
     * focus-loss error vanishes on the next edit.
     */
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
            // An empty required field is flagged only on a real focus loss. For example, leaving
            // it while isFocused is true goes on to Invalid, but an unfocus event with isFocused
            // already false keeps it quiet.
            focused || (currentText.isEmpty() && !(required && currentState.isFocused)) ->
                currentState.copy(isFocused = focused)
            else -> currentState.copy(
                isFocused = false,
                validState = ValidationState.Invalid,
                errorMessage = errorFor(currentText),
            )
        }
}
