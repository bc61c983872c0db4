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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.listitems.ComposeModifiers
import ui.theme.AppColors
import ui.theme.Typography

/**
 * Holds composables shared across the address search screens.
 */
object AppButtons {

    /** Outlined text field whose selection handles and focused text color follow [isError]. */
    @Composable
    fun StarOutlinedTextField(
        text: String,
        isError: Boolean,
        modifier: Modifier = Modifier,
        label: @Composable (() -> Unit)? = null,
        placeholder: @Composable (() -> Unit)? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit,
        trailingIcon: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        imeAction: ImeAction? = null,
        onSearch: () -> Unit = { unitNoop() },
        onNext: () -> Unit = { unitIdle() }
    ) {
        // In error state the selection handles turn to the error color, as the focused text color
        // does.
        val handleColor = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary
        // The highlight uses the handle color at 20% alpha so that selected text stays readable
        // over it.
        val selectionColor = if (isError) MaterialTheme.colorScheme.error.copy(alpha = 0.2f) else MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        // OutlinedTextField reads its handle and highlight colors from LocalTextSelectionColors,
        // so providing them here recolors selection for this field only, not for the surrounding
        // screen.
        CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(handleColor, selectionColor)) {
            // The keyboard-dismiss focus clearing always comes first in the chain, and the
            // caller's modifier is appended after it. When imeAction is null, the default keyboard
            // options are left as they are.
            OutlinedTextField(
                value = text,
                onValueChange = { onValueChange(it) },
                isError = isError,
                singleLine = true,
                visualTransformation = visualTransformation,
                textStyle = Typography.subtitleStyle,
                label = label,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                leadingIcon = leadingIcon,
                colors = OutlinedTextFieldDefaults.colors().copy(
                    focusedTextColor = if (isError) MaterialTheme.colorScheme.error else AppColors.textColor(),
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    cursorColor = MaterialTheme.colorScheme.secondary,
                    focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.secondary,
                    errorLabelColor = MaterialTheme.colorScheme.secondary,
                ),
                modifier = ComposeModifiers.clearFocusOnKeyboardDismiss(Modifier).then(modifier),
                keyboardOptions = if (imeAction != null) KeyboardOptions.Default.copy(imeAction = imeAction) else KeyboardOptions.Default,
                keyboardActions = KeyboardActions(
                    onDone = { onNext() },
                    onNext = { onSearch() }
                ),
                shape = MaterialTheme.shapes.large
            )
        }
    }

}
