package app.ui.addresssearch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.listitems.clearFocusOnKeyboardDismiss
import ui.theme.AppColors
import ui.theme.Typography

/**
 * Groups the shared input composables of the address search screens.
 */
object AppButtons {

    /**
     * Text field with its label drawn above it and a single underline instead of a filled
     * container. isError only changes the underline and selection colours. Text is never masked,
     * since no visual transformation is applied.
     */
    @Composable
    fun UnderlinedTextField(
        value: TextFieldValue,

        onValueChange: (TextFieldValue) -> Unit,

        label: String,

        modifier: Modifier = Modifier,

        enabled: Boolean = true,

        isError: Boolean = false,

        readOnly: Boolean = false,

        singleLine: Boolean = false,

        decoration: (@Composable () -> Unit)? = null,

        imeAction: ImeAction = ImeAction.Default,

        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
        // Updated from onFocusChanged on the field. It stays false until the field first gains
        // focus.
        var focused by remember { mutableStateOf(false) }

        // The label takes the secondary colour while the field has focus.
        val borderColor by rememberUpdatedState(
                if (focused) MaterialTheme.colorScheme.secondary
                else AppColors.inactiveLabelColor(),
        )

        // All container colours are transparent, so only the text, cursor and underline are
        // visible on the parent background.
        val textFieldColors = TextFieldDefaults.colors().copy(
                focusedTextColor = AppColors.textColor(),
                focusedPlaceholderColor = AppColors.hintColor(),
                cursorColor = MaterialTheme.colorScheme.secondary,
                focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
                unfocusedIndicatorColor = AppColors.hintColor(),
                focusedContainerColor = Transparent,
                unfocusedContainerColor = Transparent,
                disabledContainerColor = Transparent,
        )

        // Selection colours follow the error state. The highlight is the handle colour at 20%
        // alpha, so selected text stays readable.
        val selectionColors = if (!isError) {
            TextSelectionColors(
                    handleColor = MaterialTheme.colorScheme.secondary,
                    backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
            )
        }
            else {
            TextSelectionColors(
                    handleColor = MaterialTheme.colorScheme.error,
                    backgroundColor = MaterialTheme.colorScheme.error.copy(alpha = 0.2f),
            )
        }

        // The caller's modifier is applied to this column as well as to the inner field.
        Column(
                modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
        ) {
            // The label is drawn here, outside the decoration box, which is why the DecorationBox
            // receives label = null. A single line keeps the field's vertical position fixed.
            Typography.LabelSmallText(
                    text = label,
                    color = borderColor,
                    maxLines = 1,
            )

            // BasicTextField reads selection handle and highlight colours from this composition
            // local, so they must be provided around it rather than passed as parameters.
            CompositionLocalProvider(
                    LocalTextSelectionColors provides selectionColors,
            ) {
                BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = with(TextFieldDefaults) {
                            // The underline comes only from indicatorLine here. The container
                            // below is given 0.dp indicator thickness so a second line is not
                            // drawn. clearFocusOnKeyboardDismiss comes first so that the caller's
                            // modifier is chained after it.
                            Modifier
                                    .clearFocusOnKeyboardDismiss()
                                    .then(modifier)
                                    .indicatorLine(
                                            enabled = enabled,
                                            isError = isError,
                                            interactionSource = interactionSource,
                                            colors = textFieldColors,
                                    )
                        }
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .onFocusChanged { focused = it.hasFocus },
                        textStyle = Typography.subtitle,
                        keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = imeAction,
                        ),
                        enabled = enabled,
                        readOnly = readOnly,
                        singleLine = singleLine,
                        interactionSource = interactionSource,
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.DecorationBox(
                                    value = value.text,
                                    innerTextField = innerTextField,
                                    enabled = enabled,
                                    singleLine = singleLine,
                                    visualTransformation =
                                            VisualTransformation.None,
                                    interactionSource = interactionSource,
                                    container = {
                                        TextFieldDefaults.Container(
                                                enabled = enabled,
                                                isError = false,
                                                interactionSource = interactionSource,
                                                colors = textFieldColors,
                                                focusedIndicatorLineThickness = 0.dp,
                                                unfocusedIndicatorLineThickness = 0.dp,
                                                shape = RectangleShape,
                                        )
                                    },
                                    contentPadding = PaddingValues(0.dp),
                                    placeholder = {},
                                    prefix = {},
                                    suffix = decoration,
                                    label = null,
                                    leadingIcon = null,
                                    trailingIcon = null,
                                    supportingText = null,
                                    colors = textFieldColors,
                            )
                        },
                )
            }
        }
    }
}
