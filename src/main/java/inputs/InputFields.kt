/*
 * Draws a single-line outlined text field whose text, error flag and error message come from an
 * InputFieldState. Edits and focus changes go back to the caller through onTextChanged and
 * onFocusChanged. The field never stores its own text, so typing only shows once the caller
 * updates the state. Any keyboard action moves focus to the next field, so fields in a column are
 * visited in order.
 */
package inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.addresssearch.InputFieldState
import app.ui.listitems.resolveStringData

// Stand-in for the kit's text field under the sign-up fields in CreateAccountTextFields: a plain
// OutlinedTextField driven by InputFieldState.

@Composable
internal fun StateTextField(
    modifier: Modifier,
    focusManager: FocusManager,
    inputFieldState: InputFieldState,
    label: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    trailingIcon: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    // The error text of an invalid field comes from its errorMessage.
    val error = if (inputFieldState.isInvalid) resolveStringData(inputFieldState.errorMessage) else ""
    // The supporting-text slot is left null when the error string is empty, so a valid field shows
    // no message line. An invalid field whose message resolves to empty shows no text either, but
    // isError still marks it.
    OutlinedTextField(
        value = inputFieldState.text,
        onValueChange = onTextChanged,
        modifier = modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .onFocusChanged { focusState -> onFocusChanged(focusState.isFocused) },
        singleLine = true,
        label = label,
        isError = inputFieldState.isInvalid,
        supportingText = if (error.isNotEmpty()) ({ Text(text = error) }) else null,
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onAny = { focusManager.moveFocus(FocusDirection.Next) })
    )
}
