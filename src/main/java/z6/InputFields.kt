/*
 * Builds the app's single-line text inputs for Compose: four password fields that each keep their
 * own show/hide flag and report typed text and focus changes to the caller, plus the two base
 * fields they render through and small label, placeholder and error text helpers. The filled
 * password fields wrap textField, which passes its String straight to TextField. The outlined ones
 * wrap outlinedTextField, which keeps its own TextFieldValue copy so the cursor survives
 * recomposition and resyncs when the caller changes the text. Overloads taking InputFieldState
 * also read validity, focus and the error message from it, and report clear taps; the String
 * overloads only show text.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package z6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.listitems.resolveStringData
import app.ui.buttons.ToggleIconButton
import app.ui.buttons.ToggleIconButtonResources
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.listitems.clearFocusOnKeyboardDismiss
import androidx.compose.material3.TextField
import ui.theme.Typography
import ui.theme.inputTextColor
import ui.theme.inputTextStyle
import ui.theme.mutedTextColor
import ui.theme.validIndicatorColor

/**
 * Filled password field driven by InputFieldState, which supplies the text, focus and validity.
 * Every edit, focus change and clear tap is only reported through the callbacks, so the caller
 * must feed updated state back for the field to change. The error text is emitted after the field
 * rather than inside it, so where it lands depends on the caller's layout.
 */
@Composable
fun PasswordInputField(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    inputFieldState: InputFieldState,
    label: (@Composable () -> Unit)? = { InputFieldLabel(text = "Password") },
    imeAction: ImeAction = ImeAction.Default,
    onPasswordTextChanged: (String) -> Unit,
    onPasswordInputFieldFocusChanged: (Boolean) -> Unit,
    onPasswordInputFieldClearClick: () -> Unit
) {
    // Starts false, so the password is masked at first. The flag lives only while this call site
    // stays in composition and is not part of InputFieldState.
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    // textField calls onExitKeyPressed from the keyboard's Done action, which here moves focus out
    // of the field with FocusDirection.Exit.
    textField(
        modifier = modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                onPasswordInputFieldFocusChanged(focusState.isFocused)
            },
        text = inputFieldState.text,
        onValueChange = onPasswordTextChanged,
        isFocused = inputFieldState.isFocused,
        isValid = inputFieldState.isValid,
        label = label,
        trailingIcon = {
            // The visibility toggle shows for non-empty text, the clear button only while that
            // text is invalid.
            if (inputFieldState.text.isNotEmpty()) {
                Row {
                    ToggleIconButton(
                        toggleIconButtonResources = ToggleIconButtonResources(
                            unCheckedImageVector = Icons.Filled.VisibilityOff,
                            checkedImageVector = Icons.Filled.Visibility
                        ),
                        checked = passwordVisible,
                        onCheckedChange = { passwordVisible = it },
                        size = IconButtonSize.MEDIUM,
                        contentDescription = "Show password Toggle Icon Button"
                    )

                    // The clear button needs text that is both non-empty, from the check above,
                    // and invalid, and it sits after the visibility toggle.
                    if (inputFieldState.isInvalid) {
                        IconButton(
                            imageVector = Icons.Outlined.Cancel,
                            onClick = onPasswordInputFieldClearClick,
                            size = IconButtonSize.MEDIUM,
                            contentDescription = null
                        )
                    }
                }
            }
        },
        visualTransformation = if (passwordVisible) {
            VisualTransformation.None
        }
        else {
            // Masking changes only what is drawn; onPasswordTextChanged still receives the real
            // characters.
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        ),
        onExitKeyPressed = {
            focusManager.moveFocus(FocusDirection.Exit)
        }
    )

    // Shown only when validState is ValidationState.Invalid; errorMessage goes through
    // resolveStringData to become the displayed String.
    if (inputFieldState.validState == ValidationState.Invalid) {
        TextFieldError(
            error = resolveStringData(inputFieldState.errorMessage)
        )
    }
}

/**
 * Filled variant for a plain String, with the raw FocusState passed to the caller and no
 * validation, error text or clear button. isFocused and isValid keep textField's defaults (false
 * and true), so the lambda textField hands to ding always evaluates to false here.
 */
@Composable
fun PasswordInputField(
    text: String,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Default,
    onPasswordTextChanged: (String) -> Unit,
    onPasswordInputFieldFocusChanged: (FocusState) -> Unit
) {
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    textField(
        modifier = modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .onFocusChanged(
                onFocusChanged = onPasswordInputFieldFocusChanged
            ),
        text = text,
        onValueChange = onPasswordTextChanged,
        label = label,
        trailingIcon = {
            Row {
                // Unlike the state-driven overload, the toggle shows even when the text is empty,
                // and it uses ToggleIconButton's default size.
                ToggleIconButton(
                    toggleIconButtonResources = ToggleIconButtonResources(
                        unCheckedImageVector = Icons.Filled.VisibilityOff,
                        checkedImageVector = Icons.Filled.Visibility
                    ),
                    checked = passwordVisible,
                    onCheckedChange = { passwordVisible = it },
                    contentDescription = "Show password Toggle Icon Button"
                )
            }
        },
        visualTransformation = if (passwordVisible) {
            VisualTransformation.None
        }
        else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        )
    )
}

/**
 * Outlined variant driven by InputFieldState. The error message renders inside the field's
 * supporting-text slot. inputFieldState.isFocused is passed as requestFocusOnLaunch, so setting
 * that flag to true in state pulls focus to this field. isError stays at its default false, so
 * selection uses the secondary colors, and validity only changes the outline through isValid.
 */
@Composable
fun OutlinedPasswordInputField(
    modifier: Modifier = Modifier,
    inputFieldState: InputFieldState,
    label: (@Composable () -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Default,
    onPasswordTextChanged: (String) -> Unit,
    onPasswordInputFieldFocusChanged: (FocusState) -> Unit,
    onPasswordInputFieldClearClick: () -> Unit
) {
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    outlinedTextField(
        modifier = modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .onFocusChanged(
                onFocusChanged = onPasswordInputFieldFocusChanged
            ),
        text = inputFieldState.text,
        onValueChange = onPasswordTextChanged,
        requestFocusOnLaunch = inputFieldState.isFocused,
        isValid = inputFieldState.isValid,
        label = label,
        trailingIcon = {
            Row {
                // The clear button needs non-empty, invalid text and sits before the toggle, the
                // reverse of the filled overload's order.
                if (inputFieldState.text.isNotEmpty() && inputFieldState.isInvalid) {
                    IconButton(
                        imageVector = Icons.Outlined.Cancel,
                        contentDescription = null,
                        onClick = onPasswordInputFieldClearClick
                    )
                }

                ToggleIconButton(
                    toggleIconButtonResources = ToggleIconButtonResources(
                        unCheckedImageVector = Icons.Filled.VisibilityOff,
                        checkedImageVector = Icons.Filled.Visibility
                    ),
                    checked = passwordVisible,
                    onCheckedChange = { passwordVisible = it },
                    contentDescription = "Show password Toggle Icon Button"
                )
            }
        },
        supportingText = {
            if (inputFieldState.validState == ValidationState.Invalid) {
                // Driven by validState here, while the clear button above checks isInvalid.
                TextFieldError(
                    error = resolveStringData(inputFieldState.errorMessage)
                )
            }
        },
        visualTransformation = if (passwordVisible) {
            VisualTransformation.None
        }
        else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        )
    )
}

/**
 * Outlined variant for a plain String with no validation, error text or clear button.
 * requestFocusOnLaunch and isValid keep their false defaults, so the field never requests focus
 * itself and its outline uses the secondary color.
 */
@Composable
fun OutlinedPasswordInputField(
    text: String,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Default,
    onPasswordTextChanged: (String) -> Unit,
    onPasswordInputFieldFocusChanged: (FocusState) -> Unit
) {
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    outlinedTextField(
        modifier = modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .onFocusChanged(
                onFocusChanged = onPasswordInputFieldFocusChanged
            ),
        text = text,
        onValueChange = onPasswordTextChanged,
        label = label,
        trailingIcon = {
            Row {
                ToggleIconButton(
                    toggleIconButtonResources = ToggleIconButtonResources(
                        unCheckedImageVector = Icons.Filled.VisibilityOff,
                        checkedImageVector = Icons.Filled.Visibility
                    ),
                    checked = passwordVisible,
                    onCheckedChange = { passwordVisible = it },
                    contentDescription = "Show password Toggle Icon Button"
                )
            }
        },
        visualTransformation = if (passwordVisible) {
            VisualTransformation.None
        }
        else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        )
    )
}

/**
 * Filled single-line base field. The text goes straight to TextField with no local copy, so the
 * caller must write each onValueChange result back into text, or the typed character is lost on
 * the next recomposition.
 */
@Composable
fun textField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isFocused: Boolean = false,
    isValid: Boolean = true,
    isEnabled: Boolean = true,
    isReadOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onExitKeyPressed: (() -> Unit)? = null
) {
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.ding {
            if (isValid) {
                isFocused
            } else {
                true
            }
        },
        enabled = isEnabled,
        readOnly = isReadOnly,
        singleLine = true,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = { onExitKeyPressed?.invoke() })
    )
}

/**
 * Label text at wrap width in the onBackground color; PasswordInputField's state-driven overload
 * uses it as its default label.
 */
@Composable
fun InputFieldLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Typography.labelMediumText(
        text = text,
        modifier = modifier.wrapContentWidth(),
        color = MaterialTheme.colorScheme.onBackground
    )
}

@Composable
fun InputFieldPlaceholder(
    text: String
) {
    // The onBackground color at 30% alpha makes the hint fainter than label text drawn in full
    // onBackground.
    Typography.paragraphMediumText(
        text = text,
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    )
}

@Composable
fun TextFieldError(
    error: String,
    modifier: Modifier = Modifier
) {
    // Full-width box holding small error-colored text, inset 4 dp from the start edge.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Typography.paragraphSmallText(
            text = error,
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * Outlined base field that keeps its own TextFieldValue, so the cursor and selection survive each
 * recomposition, and reports only the plain String back through onValueChange. isError tints the
 * selection colors, isValid tints the outline, and requestFocusOnLaunch asks for focus when it
 * becomes true.
 */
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
    supportingText: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onNext: () -> Unit = {},
    onDone: () -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // The initial cursor sits after the last character: "abc" gives TextRange(3). The remember has
    // no key, so later changes to text reach this state only through the effect below.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }

    // Keeps the field in sync when the text is changed from outside
    androidx.compose.runtime.LaunchedEffect(text) {
        // After typing, the caller echoes back the same text, so this check fails and the cursor
        // stays where the user put it. A different outside value, such as "" after a clear tap,
        // replaces the state and puts the cursor at its end, 0.
        if (text != textFieldValueState.text) {
            textFieldValueState = TextFieldValue(text, TextRange(text.length))
        }
    }

    // isError picks error-colored selection handles, otherwise secondary; the highlight is the
    // same color at 20% alpha.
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
    // The same color goes to both the focused and unfocused outline, so focus does not change it:
    // valid gives validIndicatorColor, and anything else gives secondary.
    val labelColor = if (isValid) validIndicatorColor() else MaterialTheme.colorScheme.secondary

    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        // The local state is updated before onValueChange runs, so the text the caller echoes back
        // matches and the effect above keeps the cursor. The caller's modifier is chained after
        // focusRequester, so its padding and focus callback apply to the same node that gets
        // focus.
        OutlinedTextField(
            value = textFieldValueState,
            onValueChange = { newValue ->
                textFieldValueState = newValue
                onValueChange(newValue.text)
            },
            modifier = Modifier.clearFocusOnKeyboardDismiss().focusRequester(focusRequester).then(modifier),
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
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

    // Keyed on the flag, so focus is requested when the field enters composition with it true or
    // when it later turns true. Turning it false does not clear focus.
    LaunchedEffect(requestFocusOnLaunch) {
        if (requestFocusOnLaunch) {
            focusRequester.requestFocus()
        }
    }
}
