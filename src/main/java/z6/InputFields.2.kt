package z6

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.listitems.inputField
import ui.theme.inputTextColor
import ui.theme.inputTextStyle
import ui.theme.mutedTextColor
import ui.theme.validIndicatorColor

@Composable
fun outlinedTextField(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    isValid: Boolean = false,
    isSingleLine: Boolean = true,
    requestFocusOnLaunch: Boolean = false,
    textStyle: TextStyle = inputTextStyle(),
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onNext: () -> Unit = {},
    onDone: () -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // Holds the cursor and selection along with the text. The cursor starts at the end, so "abc"
    // opens with TextRange(3).
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }

    // Keeps the field in sync when the text is changed from outside
    androidx.compose.runtime.LaunchedEffect(text) {
        // Edits typed here come back as the same text, so this check keeps the user's cursor and
        // selection in place. Only a different value from outside replaces the state.
        if (text != textFieldValueState.text) {
            // Text set from outside puts the cursor at its end.
            textFieldValueState = TextFieldValue(text, TextRange(text.length))
        }
    }

    // While in error, the selection handles and the 20% highlight switch to the error colour.
    val textSelectionColors = when {
        !isError -> TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        )

        else -> TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.error,
            backgroundColor = MaterialTheme.colorScheme.error.copy(alpha = 0.2f)
        )
    }
    // This colour is used for the border whether or not the field is focused. The error border is
    // not set here.
    val labelColor = if (isValid) validIndicatorColor() else MaterialTheme.colorScheme.secondary

    // The field reads its selection handle and highlight colours from this local.
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        OutlinedTextField(
            value = textFieldValueState,
            onValueChange = { newValue ->
                textFieldValueState = newValue
                onValueChange(newValue.text)
            },
            modifier = Modifier.inputField().focusRequester(focusRequester).then(modifier),
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = { onDone() },
                onNext = { onNext() }
            ),
            singleLine = isSingleLine,
            shape = MaterialTheme.shapes.large,
            colors = OutlinedTextFieldDefaults.colors().copy(
                focusedTextColor = inputTextColor(),
                errorTextColor = MaterialTheme.colorScheme.error,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = MaterialTheme.colorScheme.secondary,
                focusedIndicatorColor = labelColor,
                unfocusedIndicatorColor = labelColor,
                focusedLabelColor = inputTextColor(),
                unfocusedLabelColor = mutedTextColor(),
                errorLabelColor = MaterialTheme.colorScheme.secondary
            )
        )
    }

    // This runs after composition, so the focusRequester modifier is already attached when focus
    // is requested. It runs again only when the flag changes, and setting the flag to false never
    // removes focus.
    LaunchedEffect(requestFocusOnLaunch) {
        if (requestFocusOnLaunch) {
            focusRequester.requestFocus()
        }
    }
}
