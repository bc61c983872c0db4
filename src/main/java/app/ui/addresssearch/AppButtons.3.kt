package app.ui.addresssearch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import listitems.resolveStringData
import placeholders.InputFieldPlaceholders

/**
 * Email field whose IME action is always Next, so the keyboard key moves focus to the following
 * field instead of submitting.
 */
@Composable
fun emailInputField(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    inputFieldState: InputFieldState,
    onEmailTextChanged: (String) -> Unit,
    onEmailInputFieldFocusChanged: (Boolean) -> Unit,
    onEmailInputFieldClearClick: () -> Unit
) {
    outlinedTextField(
        modifier = modifier.padding(top = 6.dp).fillMaxWidth().onFocusChanged { focusState -> emailFocusChanged(focusState, onEmailInputFieldFocusChanged) },
        text = inputFieldState.text,
        onTextChange = { emailTextChanged(it, onEmailTextChanged) },
        isValid = inputFieldState.isValid,
        isInvalid = inputFieldState.isInvalid,
        isFocused = inputFieldState.isFocused,
        hintText = InputFieldPlaceholders.email(),
        endSlot = {
            if (inputFieldState.text.isNotEmpty() && inputFieldState.isFocused) {
                // The clear button shows only while the field is focused and not empty, so an
                // unfocused field never offers to clear.
                IconButton(
                    imageVector = Icons.Outlined.Cancel,
                    onClick = onEmailInputFieldClearClick,
                    size = IconButtonSize.MEDIUM,
                    contentDescription = null
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Email
        ),
        keyboardActions = { moveFocusNext(focusManager) }
    )
    // The error text appears only for ValidationState.Invalid, below the field; the isValid and
    // isInvalid flags above drive only the field's own styling.
    if (inputFieldState.validationState == ValidationState.Invalid) {
        textFieldError(resolveStringData(inputFieldState.errorMessage))
    }
}

/**
 * The caller picks imeAction (for example Done on a last field), but the keyboard action always
 * moves focus Next whatever key is shown.
 */
@Composable
fun firstNameInputField(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    inputFieldState: InputFieldState,
    imeAction: ImeAction = ImeAction.Default,
    onFirstNameTextChanged: (String) -> Unit,
    onFirstNameInputFieldFocusChanged: (Boolean) -> Unit,
    onFirstNameInputFieldClearClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions so the modifier chain keeps the same
    // instance.
    val focusRequester = remember { FocusRequester() }
    // The first configured locale drives title-casing; under Turkish, "ilker" is shown as "İlker".
    val locale = LocalConfiguration.current.locales[0]
    outlinedTextField(
        modifier = modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState -> firstNameFocusChanged(focusState, onFirstNameInputFieldFocusChanged) },
        // The first letter is shown capitalized for the current locale
        text = inputFieldState.text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() },
        onTextChange = { firstNameTextChanged(it, onFirstNameTextChanged) },
        isValid = inputFieldState.isValid,
        isInvalid = inputFieldState.isInvalid,
        isFocused = inputFieldState.isFocused,
        hintText = InputFieldPlaceholders.firstName(),
        endSlot = {
            if (inputFieldState.text.isNotEmpty() && inputFieldState.isFocused) {
                IconButton(
                    imageVector = Icons.Outlined.Cancel,
                    onClick = onFirstNameInputFieldClearClick,
                    size = IconButtonSize.MEDIUM,
                    contentDescription = null
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            imeAction = imeAction,
            keyboardType = KeyboardType.Text),
        keyboardActions = { requestNextFocus(focusManager) }
    )

    if (inputFieldState.validationState == ValidationState.Invalid) {
        textFieldError(resolveStringData(inputFieldState.errorMessage))
    }
}

/**
 * Callers receive only isFocused, not the full FocusState.
 */
private fun emailFocusChanged(focusState: FocusState, onEmailInputFieldFocusState: (Boolean) -> Unit) {
    onEmailInputFieldFocusState(focusState.isFocused)
}

private fun emailTextChanged(text: String, onEmailTextChanged: (String) -> Unit) {
    onEmailTextChanged(text)
}

private fun firstNameFocusChanged(focusState: FocusState, onFirstNameInputFieldFocusState: (Boolean) -> Unit) {
    onFirstNameInputFieldFocusState(focusState.isFocused)
}

private fun firstNameTextChanged(text: String, onFirstNameTextChanged: (String) -> Unit) {
    onFirstNameTextChanged(text)
}

/**
 * If nothing can take focus next, moveFocus returns false and focus stays where it is.
 */
private fun moveFocusNext(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Next)
}

private fun requestNextFocus(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Next)
}
