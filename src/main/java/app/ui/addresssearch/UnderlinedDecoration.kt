/*
 * Decorates a text field with the Material 3 decoration box. The caller supplies the colors,
 * placeholder, enabled flag and single-line setting. The only fixed choices are no visual
 * transformation and an 8 dp bottom padding with zero padding on the other sides.
 */
package app.ui.addresssearch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A null placeholder means the box shows nothing when the text is empty.
 */
internal class UnderlinedDecoration(
    private val value: TextFieldValue,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val placeholder: (@Composable () -> Unit)?,
    private val colors: TextFieldColors,
) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * value.text is used only to decide whether the placeholder shows; the editable text itself is
     * drawn by innerTextField.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(
        innerTextField: @Composable () -> Unit
    ) = TextFieldDefaults.DecorationBox(
        value = value.text,
        visualTransformation = VisualTransformation.None,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        interactionSource = interactionSource,
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 8.dp),
        placeholder = placeholder,
        colors = colors,
    )
}
