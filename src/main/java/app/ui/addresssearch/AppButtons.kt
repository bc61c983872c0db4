/*
 * Collects the app's styled text-entry composables in one object: underlined, outlined, free-form
 * and phone-number fields, plus helpers for label, placeholder and error text. Every field is
 * driven from outside. The caller passes the current text, TextFieldValue or InputFieldState, and
 * gets edits, focus changes, clear taps and IME actions back through callbacks; what is shown next
 * comes only from the state passed back in. The email, name and phone fields read validity, focus
 * and the error message from InputFieldState. They draw textFieldError below themselves when
 * validState is Invalid, and they move focus with the given FocusManager on IME actions. Selection
 * handle and highlight colours are supplied through LocalTextSelectionColors and switch to the
 * error colour where a field takes an error flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.addresssearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.theme.AppColors
import ui.theme.Typography
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.listitems.clearFocusOnKeyboardDismiss
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import z6.InputFieldPlaceholder
import z6.outlinedTextField
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import app.R
import app.ui.listitems.resolveStringData
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.android.awaitFrame
import ro.weldanix.base.domain.model.Country
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.MutableState

/**
 * Every composable here keeps at most remembered UI state, such as a focus flag, a FocusRequester,
 * an interaction source or a derived TextFieldValue. Text, validity and error messages always come
 * from the caller.
 */
object AppButtons {

    /**
     * Renders a label in the labelMedium style. It passes Color.Unspecified, so this call does not
     * fix the colour.
     */
    @Composable
    fun starTextFieldLabel(text: String, modifier: Modifier = Modifier) {
        Typography.labelMediumText(text, modifier, Color.Unspecified)
    }

    /**
     * Placeholder text in the paragraphMedium style, always in the theme's placeholder colour.
     */
    @Composable
    fun starTextFieldPlaceholder(text: String) {
        Typography.paragraphMediumText(text, color = AppColors.placeholder())
    }

    /**
     * Error line shown under a field. The Row and the text both fill the width, so a long message
     * wraps within the full field width in the theme's error colour. Callers pass text already
     * resolved with resolveStringData.
     */
    @Composable
    fun textFieldError(error: String, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Typography.paragraphSmallText(error, Modifier.fillMaxWidth(), MaterialTheme.colorScheme.error)
        }
    }

    /**
     * Text field drawn as a small label above an underline, with no filled background. The same
     * interactionSource goes to indicatorLine, BasicTextField, DecorationBox and Container, so all
     * four react to one focus and press state; giving one of them a different source would let the
     * underline and the container disagree. When the caller passes none, a source is remembered
     * inside this composable.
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
        // True while the field or any child holds focus, because onFocusChanged below stores
        // hasFocus. It is read only to colour the label.
        var focused by remember { mutableStateOf(false) }

        // The label takes the secondary colour while the field has focus.
        val borderColor by rememberUpdatedState(
                if (focused) MaterialTheme.colorScheme.secondary
                else AppColors.inactiveLabelColor(),
        )

        // Starts from the Material defaults and overrides the text, placeholder, cursor, underline
        // and container colours. All three container states are Transparent, so only the underline
        // and the text show. The same object feeds indicatorLine, Container and DecorationBox.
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

        // The selection handle and its 20% alpha highlight use the secondary colour normally and
        // the error colour when isError is true.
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

        // The caller's modifier is applied to this column only.
        Column(
                modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
        ) {
            // Single-line label above the field. Its colour comes from borderColor, so it switches
            // whenever focus changes.
            Typography.labelSmallText(
                    text = label,
                    color = borderColor,
                    maxLines = 1,
            )

            // Scopes selectionColors to this BasicTextField only.
            CompositionLocalProvider(
                    LocalTextSelectionColors provides selectionColors,
            ) {
                // Edits are forwarded unchanged through onValueChange, and the field shows only
                // the value the caller passes back. The modifier chain is built inside
                // with(TextFieldDefaults) because indicatorLine is an extension declared in
                // TextFieldDefaults. The Container below gets isError = false, so it always uses
                // the transparent container colours set above; the error state reaches only the
                // underline and the selection colours. The decoration composable is shown as the
                // suffix, while placeholder and prefix are empty.
                BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = with(TextFieldDefaults) {
                            // The underline comes only from indicatorLine here. The container
                            // below is given 0.dp indicator thickness so a second line is not
                            // drawn. clearFocusOnKeyboardDismiss comes first in the chain.
                            Modifier
                                    .clearFocusOnKeyboardDismiss()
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

    /**
     * Email field built on outlinedTextField. It uses the email keyboard, a Next action that moves
     * focus forward, a placeholder instead of a label, and a clear button. Focus and text changes
     * pass through the private emailFocusChanged and emailTextChanged wrappers to the caller's
     * callbacks.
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
        // requestFocusOnLaunch and the clear icon both read inputFieldState.isFocused, so the
        // state object decides them, not the live focus. Until the caller updates the state, a
        // real focus change alters neither.
        outlinedTextField(
            modifier = modifier.padding(top = 6.dp).fillMaxWidth().onFocusChanged { focusState -> emailFocusChanged(focusState, onEmailInputFieldFocusChanged) },
            text = inputFieldState.text,
            onValueChange = { emailTextChanged(it, onEmailTextChanged) },
            isValid = inputFieldState.isValid,
            isError = inputFieldState.isInvalid,
            requestFocusOnLaunch = inputFieldState.isFocused,
            placeholder = { InputFieldPlaceholder(stringResource(id = R.string.email)) },
            trailingIcon = {
                if (inputFieldState.text.isNotEmpty() && inputFieldState.isFocused) {
                    // The clear button has no content description. It only calls
                    // onEmailInputFieldClearClick; emptying the text is left to the caller.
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
            onNext = { moveFocusNext(focusManager) }
        )
        // The error line is added only for Invalid. Valid and Undetermined show nothing below the
        // field.
        if (inputFieldState.validState == ValidationState.Invalid) {
            textFieldError(resolveStringData(inputFieldState.errorMessage))
        }
    }

    /**
     * First-name field. It works like the email field but uses a text keyboard and a caller-chosen
     * IME action, ImeAction.Default unless one is given. Both Next and Done move focus forward.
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
        // Attached to the field through focusRequester; nothing in this function calls
        // requestFocus on it.
        val focusRequester = remember { FocusRequester() }
        // The first locale in the current configuration's locale list, which is the user's
        // top-priority locale. It is used to title-case the first letter.
        val locale = LocalConfiguration.current.locales[0]
        // Only the displayed text is capitalized: "élan" shows as "Élan" while
        // inputFieldState.text stays lowercase. A first character that is already uppercase or is
        // not a letter is kept as it is, and replaceFirstChar leaves empty text unchanged.
        outlinedTextField(
            modifier = modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState -> firstNameFocusChanged(focusState, onFirstNameInputFieldFocusChanged) },
            // The first letter is shown capitalized for the current locale
            text = inputFieldState.text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() },
            onValueChange = { firstNameTextChanged(it, onFirstNameTextChanged) },
            isValid = inputFieldState.isValid,
            isError = inputFieldState.isInvalid,
            requestFocusOnLaunch = inputFieldState.isFocused,
            placeholder = { InputFieldPlaceholder(stringResource(id = R.string.first_name)) },
            trailingIcon = {
                if (inputFieldState.text.isNotEmpty() && inputFieldState.isFocused) {
                    // Shown only while the state reports focus and the text is non-empty. The
                    // click is forwarded without touching the text.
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
            onNext = { requestNextFocus(focusManager) },
            onDone = { requestNextFocus(focusManager) }
        )

        // Same error rule as the email field: a message line appears only for the Invalid state.
        if (inputFieldState.validState == ValidationState.Invalid) {
            textFieldError(resolveStringData(inputFieldState.errorMessage))
        }
    }

    /**
     * Reports focusState.isFocused. This is true only when the node itself holds focus, unlike the
     * hasFocus value read in UnderlinedTextField.
     */
    private fun emailFocusChanged(focusState: FocusState, onEmailInputFieldFocusState: (Boolean) -> Unit) {
        onEmailInputFieldFocusState(focusState.isFocused)
    }

    /**
     * Forwards the raw text unchanged; no trimming or formatting happens here.
     */
    private fun emailTextChanged(text: String, onEmailTextChanged: (String) -> Unit) {
        onEmailTextChanged(text)
    }

    /**
     * Same forwarding as emailFocusChanged, for the first-name field.
     */
    private fun firstNameFocusChanged(focusState: FocusState, onFirstNameInputFieldFocusState: (Boolean) -> Unit) {
        onFirstNameInputFieldFocusState(focusState.isFocused)
    }

    /**
     * Forwards the text as edited. The capitalization shown in the field is not applied to what is
     * sent here.
     */
    private fun firstNameTextChanged(text: String, onFirstNameTextChanged: (String) -> Unit) {
        onFirstNameTextChanged(text)
    }

    /**
     * moveFocus returns whether focus actually moved, but the result is ignored. On the last
     * focusable field, the IME action therefore has no further effect here.
     */
    private fun moveFocusNext(focusManager: FocusManager) {
        focusManager.moveFocus(FocusDirection.Next)
    }

    /**
     * Makes the same call as moveFocusNext. The first-name field uses it for both Next and Done.
     */
    private fun requestNextFocus(focusManager: FocusManager) {
        focusManager.moveFocus(FocusDirection.Next)
    }

    /**
     * The hide request is made first and action runs afterwards. A null controller skips the hide,
     * but action still runs.
     */
    private fun hideKeyboardAndRun(keyboardController: SoftwareKeyboardController?, action: () -> Unit) {
        keyboardController?.hide()
        action()
    }

    /**
     * Coerces the TextFieldValue text selection range to be within the text length.
     *
     * @param text text
     * @param range text selection range
     * */
    fun coerceTextRange(text: String, range: TextRange): TextRange {
        // Clamps each end separately to 0..text.length: for "abc", a range of (5, -1) becomes (3,
        // 0). Start and end are not swapped, so a reversed selection stays reversed.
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
        // Selection colours here are always the secondary colour, because this field takes no
        // error flag.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = MaterialTheme.colorScheme.secondary,
                backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
            )
        ) {
            // Multi-line, editable field on a 40% alpha surface background in the large shape. The
            // background comes after fillMaxWidth, so it spans the full width. ImeAction.Done is
            // requested, but no keyboardActions are passed, so Done is left to the text field's
            // default handling. The decoration is rebuilt from the current value on each
            // recomposition and is given the inner text field to place.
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
                decorationBox = { FreeFormTextFieldDecoration(value)(it) }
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

        // Attached to the field below but never asked for focus in this function.
        val focusRequester = remember { FocusRequester() }

        val configuration = LocalConfiguration.current
        // Title-casing uses the top locale of the configuration read from LocalConfiguration
        // during composition.
        val locale = configuration.locales[0]

        // The caller's modifier comes first, then top padding, full width, the requester and the
        // focus listener. The listener passes isFocused straight to the caller without a private
        // wrapper.
        val modifierValue = modifier
            .padding(top = 6.dp).fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                onLastNameInputFieldFocusChanged(focusState.isFocused)
            }

        // Covers details: if the first character is lowercase, transform it to uppercase
        // for example "abc" -> "Abc"
        val transformedText = if (inputFieldState.text.isNotEmpty()) {
            // Reached only for non-empty text, so first() and substring(1) cannot throw.
            val first = inputFieldState.text.first()

            // titlecase returns a String, which can be longer than one character; for example, 'ß'
            // becomes "Ss". The rest of the text is appended unchanged, so only the start of the
            // displayed text can differ from the state.
            val firstLetter = if (first.isLowerCase()) first.titlecase(locale) else first.toString()

            // Append the remainder of the text
            firstLetter + inputFieldState.text.substring(1)
        } else {
            // Empty text is shown as it is.
            inputFieldState.text
        }

        // Uses a floating label from R.string.last_name instead of the placeholder used by the
        // first-name and email fields. onValueChange hands the edited string straight to the
        // caller.
        outlinedTextField(
            modifier = modifierValue,
            text = transformedText, // Transformed
            onValueChange = { onLastNameTextChanged(it) },
            isError = inputFieldState.isInvalid,
            isValid = inputFieldState.isValid,
            requestFocusOnLaunch = inputFieldState.isFocused,
            label = { Text(text = stringResource(id = R.string.last_name)) },
            trailingIcon = {
                if (inputFieldState.text.isNotEmpty() && inputFieldState.isFocused) {
                    // Shown only when the state reports focus and the text is non-empty. The
                    // caller decides what clearing does.
                    IconButton(
                        imageVector = Icons.Outlined.Cancel,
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
            onNext = { focusManager.moveFocus(FocusDirection.Next) },
            onDone = { focusManager.moveFocus(FocusDirection.Next) }
        )

        // An error message line is added below only for the Invalid state.
        if (inputFieldState.validState == ValidationState.Invalid) {
            textFieldError(resolveStringData(inputFieldState.errorMessage))
        }
    }

    // Phone number input field with a country code selector
    @Composable
    fun PhoneNumberInputField(
        modifier: Modifier = Modifier,
        focusManager: FocusManager,
        inputFieldState: InputFieldState,
        country: Country,
        imeAction: ImeAction = ImeAction.Default,
        onPhoneNumberTextChanged: (String) -> Unit,
        onPhoneNumberInputFieldFocusChanged: (Boolean) -> Unit,
        onCountryCodeIconClick: () -> Unit,
        onClearInputFieldClick: () -> Unit,
        onNextAction: () -> Unit = {
            doNotBrowseAfterLogin()
        },
        onDoneAction: () -> Unit = {
            doNotBrowseAgain()
        }
    ) {
        // Null when no software keyboard controller is available; hideKeyboardAndRun handles that
        // case.
        val softKeyboardController = LocalSoftwareKeyboardController.current
        // Remembered once and passed only to PhoneNumberDecoration. The BasicTextField itself is
        // not given this source.
        val interactionSource = remember { MutableInteractionSource() }

        // Used by the LaunchedEffect at the end to focus the text entry when the state asks for
        // it.
        val focusRequester = remember { FocusRequester() }

        // Keep the text as TextFieldValue with the cursor at the end of the text
        val inputText by remember(inputFieldState.text) {
            // Keyed on inputFieldState.text, so each new text builds a fresh value with a
            // collapsed cursor at its end: "12345" gives TextRange(5, 5). The value is rebuilt
            // only when the text changes, and onValueChange reports only the text. A selection
            // move that leaves the text the same is therefore not kept.
            mutableStateOf(
                TextFieldValue(
                    inputFieldState.text,
                    coerceTextRange(inputFieldState.text, TextRange(inputFieldState.text.length))
                )
            )
        }

        // The error colour while Invalid and the secondary colour otherwise. It feeds the
        // selection handle and highlight below.
        val cursorColor =
            if (inputFieldState.validState == ValidationState.Invalid)
                MaterialTheme.colorScheme.error
            else
                MaterialTheme.colorScheme.secondary

        // This when is an expression with no else branch, so it must cover every ValidationState.
        // Adding a state means adding a branch here.
        val fieldBorderColor =
            when (inputFieldState.validState) {
                ValidationState.Valid -> AppColors.validBorderColor()
                ValidationState.Invalid -> MaterialTheme.colorScheme.error
                ValidationState.Undetermined -> MaterialTheme.colorScheme.secondary
            }

        // The outline is 2.dp while the state reports focus and 1.dp otherwise.
        val borderThicknessDp: Dp = if (inputFieldState.isFocused) 2.dp else 1.dp

        // The outer box applies the caller's modifier first. It then adds 14.dp of top padding,
        // the text-field minimum height, a white background and the state-coloured outline in the
        // large shape.
        Box(
            modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .height(TextFieldDefaults.MinHeight)
                .background(Color.White)
                .border(
                    borderThicknessDp,
                    fieldBorderColor,
                    MaterialTheme.shapes.large
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Matches the box size, with the country selector on the left and the text entry
            // taking the rest of the width.
            Row(
                Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The selector fills the full height, so the whole left section is tappable. A tap
                // hides the keyboard first and then calls onCountryCodeIconClick.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable(onClick = { hideKeyboardAndRun(softKeyboardController, onCountryCodeIconClick) }),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Decorative flag, loaded from country.flag as a drawable resource id.
                        Image(
                            painter = painterResource(id = country.flag),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 12.dp, end = 8.dp)
                        )
                        // Decorative drop-down arrow beside the flag.
                        Icon(
                            Icons.Outlined.KeyboardArrowDown,
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentSize(Alignment.Center)
                        )
                        // Shows the area code string resource with a leading plus: a code text of
                        // "44" is displayed as "+44".
                        Typography.labelMediumText(
                            "+" + stringResource(id = country.phoneAreaCode),
                            Modifier
                                .wrapContentSize(Alignment.Center)
                                .padding(start = 8.dp, end = 8.dp)
                        )
                    }
                }
                // weight(1f) gives the text entry all the width the selector leaves. TopStart
                // alignment lets the hint below set its own alignment.
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Text and selection colors depend on the validation state
                    val cColor =
                        if (inputFieldState.validState == ValidationState.Invalid)
                            MaterialTheme.colorScheme.error
                        else
                            AppColors.textColor()
                    // The handle and its 20% alpha highlight use cursorColor, so they change to
                    // the error colour together with the state.
                    val customTextSelectionColors = TextSelectionColors(
                        handleColor = cursorColor,
                        backgroundColor = cursorColor.copy(alpha = 0.2f)
                    )
                    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                        // Single-line field with a phone keyboard that shows inputText. Each edit
                        // reports only newValue.text, so the displayed value changes only after
                        // the caller updates inputFieldState.text. On Done, focus leaves the field
                        // through FocusDirection.Exit before onDoneAction runs. On Next, focus
                        // moves forward before onNextAction runs, and both callbacks default to
                        // empty functions.
                        BasicTextField(
                            value = inputText,
                            onValueChange = { newValue ->
                                onPhoneNumberTextChanged(newValue.text)
                            },
                            modifier = Modifier
                                .padding(vertical = 0.dp, horizontal = 0.dp)
                                .fillMaxWidth()
                                .onFocusChanged {
                                    // The border thickness and the LaunchedEffect read
                                    // inputFieldState.isFocused rather than this event, so they
                                    // change only once the caller updates the state.
                                    onPhoneNumberInputFieldFocusChanged(it.isFocused)
                                }
                                .focusRequester(focusRequester),
                            readOnly = false,
                            textStyle = Typography.subtitleStyle.copy(color = cColor),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = imeAction
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.moveFocus(FocusDirection.Exit)
                                    onDoneAction()
                                },
                                onNext = {
                                    focusManager.moveFocus(FocusDirection.Next)
                                    onNextAction()
                                }
                            ),
                            singleLine = true,
                            maxLines = 1,
                            decorationBox = { PhoneNumberDecoration(
                                interactionSource,
                                rememberUpdatedState(inputText),
                                inputFieldState,
                                onClearInputFieldClick
                            )(it) }
                        )
                        // The hint is placed after the text field so it draws on top, centred
                        // vertically at the start edge. It disappears as soon as inputText has any
                        // character.
                        if (inputText.text.isEmpty()) {
                            Typography.labelMediumText(
                                stringResource(id = R.string.phone_input_hint),
                                Modifier.align(Alignment.CenterStart),
                                AppColors.hintTextColor()
                            )
                        }
                    }
                }
            }
        }
        // The error line goes below the outlined box and appears only for Invalid.
        if (inputFieldState.validState == ValidationState.Invalid) {
            textFieldError(error = resolveStringData(inputFieldState.errorMessage))
        }

        // Restarts whenever inputFieldState.isFocused changes. Focus is requested only when the
        // value becomes true; a change to false does nothing here.
        LaunchedEffect(inputFieldState.isFocused) {
            if (inputFieldState.isFocused) {
                // Wait for the next frame before requesting focus
                awaitFrame()
                // Runs one frame after the effect starts, so the request comes after the field has
                // been laid out with its requester attached.
                focusRequester.requestFocus()
            }
        }
    }

    /**
     * Outlined field that takes a TextFieldValue, so the caller controls the selection and cursor
     * as well as the text. Label, placeholder, icons, transformation and keyboard options pass
     * straight to OutlinedTextField. IME Done and Next call onDoneAction and onNextAction, which
     * are empty by default; no other IME action is given a handler here.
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
            // Normal selection colours: a secondary handle with a 20% alpha secondary highlight.
            TextSelectionColors(
                handleColor = MaterialTheme.colorScheme.secondary,
                backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
            )
        } else {
            // Error selection colours, used whenever isError is true.
            TextSelectionColors(
                handleColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.error.copy(alpha = 0.2f),
            )
        }
        // isDisabled is read only here, to pick the outline colour for both the focused and
        // unfocused states: disabledTextColor when it is true, the secondary colour otherwise.
        val textColor = if(isDisabled)AppColors.disabledTextColor()
        else MaterialTheme.colorScheme.secondary
        CompositionLocalProvider(
            LocalTextSelectionColors provides colors
        ) {
            // clearFocusOnKeyboardDismiss is chained before the caller's modifier. In the error
            // state the label stays secondary while the text turns to the error colour. The
            // container is white whether or not the field is focused.
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.clearFocusOnKeyboardDismiss().then(modifier),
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
        onSearch: () -> Unit = { gerPrincipalNumber() },
        onNext: () -> Unit = { AppIcon() }
    ) {
        // This overload takes a plain String and is always single-line. Its handle colour follows
        // isError, and the cursor stays secondary in both states.
        val handleColor = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary
        // The highlight is the handle colour at 20% alpha, so the error and normal cases never mix
        // colours.
        val selectionColor = if (isError) MaterialTheme.colorScheme.error.copy(alpha = 0.2f) else MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(handleColor, selectionColor)) {
            // Only the focused outline, label and cursor are set to secondary; the unfocused
            // outline keeps the Material default colour. Focused text turns to the error colour
            // when isError is true. A non-null imeAction replaces only the IME action in the
            // default keyboard options. Search and Next run onSearch and onNext, whose defaults
            // are empty private functions.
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
                modifier = Modifier.clearFocusOnKeyboardDismiss().then(modifier),
                keyboardOptions = if (imeAction != null) KeyboardOptions.Default.copy(imeAction = imeAction) else KeyboardOptions.Default,
                keyboardActions = KeyboardActions(
                    onSearch = { onSearch() },
                    onNext = { onNext() }
                ),
                shape = MaterialTheme.shapes.large
            )
        }
    }

    /**
     * Default for PhoneNumberInputField's onNextAction. It does nothing, so Next only moves focus
     * forward.
     */
    @JvmStatic
    private fun doNotBrowseAfterLogin() {}

    /**
     * Default onSearch of the String StarOutlinedTextField. It is empty, so Search has no effect
     * unless the caller supplies a handler.
     */
    @JvmStatic
    private fun gerPrincipalNumber() {}

    /**
     * Returns the state's current value. Reading it during composition subscribes that scope to
     * later writes.
     */
    @JvmStatic
    private fun getTextFieldValue(textFieldValue: MutableState<TextFieldValue>): TextFieldValue {
        return textFieldValue.value
    }

    /**
     * Writing the value schedules recomposition of the scopes that read this state.
     */
    @JvmStatic
    private fun setTextFieldValue(textFieldValue: MutableState<TextFieldValue>, value: TextFieldValue) {
        textFieldValue.value = value
    }

    /**
     * Default onNext of the String StarOutlinedTextField. It is empty, so Next does nothing unless
     * a handler is given.
     */
    @JvmStatic
    private fun AppIcon() {}

    /**
     * Default for PhoneNumberInputField's onDoneAction. It is empty, so Done only sends focus out
     * of the field.
     */
    @JvmStatic
    private fun doNotBrowseAgain() {}
}
