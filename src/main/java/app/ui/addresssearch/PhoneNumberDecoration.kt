/*
 * Decorates a phone number field with the Material 3 decoration box. The field is single-line and
 * always enabled, with no content padding, transparent container and indicators, and the clear
 * button as its trailing icon. The text comes from the shared State on each call. The clear
 * button's focus and text checks come from the InputFieldState snapshot given at construction. So
 * a new instance is needed for the icon to reflect changed focus or text.
 */
package app.ui.addresssearch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ui.theme.AppColors

/**
 * The caller supplies the interaction source, so giving it the same one the text field uses lets
 * the box follow that field's focus.
 */
internal class PhoneNumberDecoration(
    private val interactionSource: MutableInteractionSource,
    private val state: State<TextFieldValue>,
    private val inputState: InputFieldState,
    private val onClick: () -> Unit,
) : @Composable (@Composable () -> Unit) -> Unit {

    /**
     * state.value is read during composition, so a change to that State recomposes this box.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) = TextFieldDefaults.DecorationBox(
        value = state.value.text,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        contentPadding = PaddingValues(),
        trailingIcon = { PhoneNumberClearIcon(inputState = inputState, onClick = onClick)() },
        colors = TextFieldDefaults.colors().copy(
            focusedTextColor = AppColors.inputTextColor(),
            focusedPlaceholderColor = AppColors.placeholderColor(),
            cursorColor = MaterialTheme.colorScheme.secondary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
        )
    )
}
