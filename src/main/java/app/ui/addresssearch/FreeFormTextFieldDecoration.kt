/*
 * Wraps a text field's inner editor in the Material 3 decoration box, giving it a single-line,
 * always-enabled look with transparent container and indicator colors and a placeholder built from
 * a string resource. An instance is built from the current TextFieldValue and then passed in as
 * the decoration lambda. The box gets only the text, which it checks to decide whether the
 * placeholder shows. The actual editable text is drawn by the inner field it receives.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.addresssearch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.stringResource
import app.R
import ui.theme.AppColors

/**
 * Implements the composable decoration function type directly, so an instance can go wherever a
 * decorationBox lambda is expected.
 */
internal class FreeFormTextFieldDecoration(private val value: TextFieldValue) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * The interaction source is remembered inside this call, so it lasts across recompositions as
     * long as this decoration stays in the same place in the tree.
     */
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) = TextFieldDefaults.DecorationBox(
        value = value.text,
        innerTextField = innerTextField,
        enabled = true,
        visualTransformation = VisualTransformation.None,
        singleLine = true,
        interactionSource = remember { MutableInteractionSource() },
        colors = TextFieldDefaults.colors().copy(
            focusedTextColor = AppColors.inputTextColor(),
            focusedLabelColor = MaterialTheme.colorScheme.secondary,
            errorLabelColor = MaterialTheme.colorScheme.secondary,
            cursorColor = MaterialTheme.colorScheme.secondary,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        placeholder = { AppButtons.starTextFieldPlaceholder(stringResource(R.string.free_form_placeholder)) },
    )
}
