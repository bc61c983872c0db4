package app.ui.addresssearch

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.listitems.ComposeModifiers
import ui.theme.AppColors
import ui.theme.Typography

/**
 * App-styled outlined field. The caller owns the cursor and selection through TextFieldValue. Only
 * the Done and Next keyboard actions go to callbacks, and both do nothing by default.
 */
@Composable
fun StarOutlinedTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean = false,
    isDisabled: Boolean = false,
    singleLine: Boolean = true,
    textStyle: TextStyle = Typography.subtitleStyle,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onNextAction: () -> Unit = {},
    onDoneAction: () -> Unit = {},
) {
    // Selection handle and highlight follow the error state
    val colors = if(!isError) {
        TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
        )
    } else {
        TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.error,
            backgroundColor = MaterialTheme.colorScheme.error.copy(alpha = 0.2f),
        )
    }
    // Only the borders below use textColor; isDisabled changes nothing else in this field.
    val textColor = if(isDisabled)AppColors.disabledTextColor()
    else MaterialTheme.colorScheme.secondary
    // These selection colors apply only to this field, not to the rest of the screen.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors
    ) {
        // The dismiss-to-clear-focus modifier comes first and the caller's modifier is chained
        // after it. The label keeps the secondary color in error, so only the typed text turns to
        // the error color. Both border states use textColor, so focus does not change the border.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = ComposeModifiers.clearFocusOnKeyboardDismiss(Modifier).then(modifier),
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions =
                KeyboardActions(
                    onDone = { onDoneAction() },
                    onNext = { onNextAction() }
                ),
            singleLine = singleLine,
            shape = MaterialTheme.shapes.large,
            colors = OutlinedTextFieldDefaults.colors().copy(
                focusedTextColor = AppColors.focusedTextColor(),
                //label
                focusedLabelColor = MaterialTheme.colorScheme.secondary,
                errorLabelColor = MaterialTheme.colorScheme.secondary,
                errorTextColor = MaterialTheme.colorScheme.error,
                cursorColor = MaterialTheme.colorScheme.secondary,
                //container
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                //border
                focusedIndicatorColor = textColor,
                unfocusedIndicatorColor = textColor,
            )
        )
    }
}
