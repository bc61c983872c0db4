package app.ui.addresssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.R
import ui.theme.Typography
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import app.ui.listitems.resolveStringData
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState

/**
 * Coerces the TextFieldValue text selection range to be within the text length.
 *
 * @param text text
 * @param range text selection range
 * */
fun coerceTextRange(text: String, range: TextRange): TextRange {
    // Each end is clamped separately into 0..text.length, so a reversed selection stays reversed;
    // for "abc", (2, 7) becomes (2, 3) and (-1, 1) becomes (0, 1).
    val startIndex = range.start.coerceIn(0, text.length)
    val endIndex = range.end.coerceIn(0, text.length)

    return TextRange(start = startIndex, end = endIndex)
}

/**
 * Free form input field.
 * Manages user input in the free form field.
 *
 * @param modifier modifier class
 * @param value the current [TextFieldValue]
 * @param onValueChange Value change callback
 * */
@Composable
fun FreeFormTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    // Selection handles and highlight use the same secondary colour as the cursor brush below.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        )
    ) {
        BasicTextField(
            modifier = modifier.fillMaxWidth().wrapContentHeight()
                .background(
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
                    shape = MaterialTheme.shapes.large
                ),
            value = value,
            onValueChange = onValueChange,
            readOnly = false,
            singleLine = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            textStyle = Typography.subtitleStyle,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary),
            decorationBox = FreeFormTextFieldDecoration(value)
        )
    }
}

/**
 * Last name input field.
 * Uses [ImeAction.Default] unless another ime action is given.
 *
 * @param modifier modifier class
 * @param focusManager [FocusManager]
 * @param inputFieldState [InputFieldState] for the text field
 * @param imeAction ime action
 * @param onLastNameTextChanged listener for the on value changed callback from the text field
 * @param onLastNameInputFieldFocusChanged focus change listener
 * @param onLastNameInputFieldClearClick clear button on click listener
 * */
@Composable
fun LastNameInputField(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    inputFieldState: InputFieldState,
    imeAction: ImeAction = ImeAction.Default,
    onLastNameTextChanged: (String) -> Unit,
    onLastNameInputFieldFocusChanged: (Boolean) -> Unit,
    onLastNameInputFieldClearClick: () -> Unit
) {

    // Remembered so the same requester stays attached to this field across recompositions.
    val focusRequester = remember { FocusRequester() }

    val configuration = LocalConfiguration.current
    // The first configured locale drives the capitalisation below, so locale-specific case rules
    // apply, such as Turkish "i" becoming "İ".
    val locale = configuration.locales[0]

    val modifierValue = modifier
        .padding(top = 6.dp).fillMaxWidth()
        .focusRequester(focusRequester)
        .onFocusChanged { focusState ->
            onLastNameInputFieldFocusChanged(focusState.isFocused)
        }

    // Covers details: if the first character is lowercase, transform it to uppercase
    // for example "abc" -> "Abc"
    val transformedText = if (inputFieldState.text.isNotEmpty()) {
        val first = inputFieldState.text.first()

        // titlecase rather than uppercase, so a single-character digraph like "ǆ" becomes "ǅ".
        // Only a lowercase first character is changed; digits or capitals pass through, and the
        // rest of the text is left as typed.
        val firstLetter = if (first.isLowerCase()) first.titlecase(locale) else first.toString()

        // Append the remainder of the text
        firstLetter + inputFieldState.text.substring(1)
    } else {
        inputFieldState.text
    }

    // onIme always moves focus to the next field, whichever imeAction was passed in.
    outlinedTextField(
        modifier = modifierValue,
        value = transformedText, // Transformed
        onValueChange = { onLastNameTextChanged(it) },
        isInvalid = inputFieldState.isInvalid,
        isValid = inputFieldState.isValid,
        isFocused = inputFieldState.isFocused,
        label = { Text(text = stringResource(id = R.string.last_name)) },
        trailingIcon = {
            if (inputFieldState.text.isNotEmpty() && inputFieldState.isFocused) {
                // Shown only while the field is focused and has text, so clearing never targets an
                // empty or unfocused field.
                IconButton(
                    icon = Icons.Outlined.Cancel,
                    onClick = onLastNameInputFieldClearClick,
                    size = IconButtonSize.MEDIUM,
                    contentDescription = null
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = imeAction
        ),
        onIme = { focusManager.moveFocus(FocusDirection.Next) }
    )

    // The error text depends on validState alone, separately from the isInvalid flag given to the
    // field above.
    if (inputFieldState.validState == ValidationState.Invalid) {
        textFieldError(inputFieldState.errorMessage.resolveStringData())
    }
}
