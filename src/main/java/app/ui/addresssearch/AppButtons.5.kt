package app.ui.addresssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.android.awaitFrame
import ro.weldanix.base.domain.model.Country
import app.ui.listitems.resolveStringData
import ui.theme.AppColors
import ui.theme.Typography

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
        ignoreClick()
    },
    onDoneAction: () -> Unit = {
        ignoreAction()
    }
) {
    val softKeyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }

    val focusRequester = remember { FocusRequester() }

    // Keep the text as TextFieldValue with the cursor at the end of the text
    val inputText by remember(inputFieldState.text) {
        // The field's value is rebuilt only when inputFieldState.text changes, and it is never
        // written locally. The caller must feed typed text back through inputFieldState, or the
        // edit is not shown. Selection-only changes leave the text unchanged, so the cursor stays
        // put. For example, the text "0722" gives TextRange(4) before coerceTextRange.
        mutableStateOf(
            TextFieldValue(
                inputFieldState.text,
                coerceTextRange(inputFieldState.text, TextRange(inputFieldState.text.length))
            )
        )
    }

    // This color is also reused for the selection handle and highlight below, so all three turn
    // red together when the state is Invalid.
    val cursorColor =
        if (inputFieldState.validState == ValidationState.Invalid)
            MaterialTheme.colorScheme.error
        else
            MaterialTheme.colorScheme.secondary

    val fieldBorderColor =
        when (inputFieldState.validState) {
            ValidationState.Valid -> AppColors.validBorderColor()
            ValidationState.Invalid -> MaterialTheme.colorScheme.error
            ValidationState.Undetermined -> MaterialTheme.colorScheme.secondary
        }

    // A thicker border marks focus. Its color still follows the validation state.
    val borderThicknessDp: Dp = if (inputFieldState.isFocused) 2.dp else 1.dp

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
        Row(
            Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keyboard is hidden before the country selector callback runs, so anything opened
            // by the callback is not covered by the keyboard.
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
                    Image(
                        painter = painterResource(id = country.flag),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 12.dp, end = 8.dp)
                    )
                    Icon(
                        Icons.Outlined.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                    )
                    // The area code string resource is stored without the plus sign, which is
                    // prefixed here.
                    Typography.labelMediumText(
                        "+" + stringResource(id = country.phoneAreaCode),
                        Modifier
                            .wrapContentSize(Alignment.Center)
                            .padding(start = 8.dp, end = 8.dp)
                    )
                }
            }
            // weight(1f) gives the text field all the width left after the country selector.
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
                // The selection background is the cursor color at 20% alpha, so selected digits
                // stay readable.
                val customTextSelectionColors = TextSelectionColors(
                    handleColor = cursorColor,
                    backgroundColor = cursorColor.copy(alpha = 0.2f)
                )
                CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                    // onValueChange forwards only the text. The displayed value comes from
                    // inputText, so it always mirrors inputFieldState.text.
                    BasicTextField(
                        value = inputText,
                        onValueChange = { newValue ->
                            onPhoneNumberTextChanged(newValue.text)
                        },
                        modifier = Modifier
                            .padding(vertical = 0.dp, horizontal = 0.dp)
                            .fillMaxWidth()
                            .onFocusChanged {
                                // Compose also calls this once when the modifier is first
                                // attached, so the caller can get false before any user
                                // interaction.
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
                        decorationBox = phoneNumberDecorationBox(
                            interactionSource,
                            inputText,
                            inputFieldState,
                            onClearInputFieldClick
                        )
                    )
                    // The hint is drawn over the text field inside the same Box, and only while
                    // the displayed text is empty.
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
    // The error text is emitted after the bordered Box, not inside it, and only in the Invalid
    // state.
    if (inputFieldState.validState == ValidationState.Invalid) {
        textFieldError(error = resolveStringData(inputFieldState.errorMessage))
    }

    // Keyed on isFocused, so this runs each time the focus flag flips. Focus is requested only
    // when the flag turns true.
    LaunchedEffect(inputFieldState.isFocused) {
        if (inputFieldState.isFocused) {
            // Wait for the next frame before requesting focus
            awaitFrame()
            // After awaitFrame the focusRequester modifier has been attached in a laid-out frame.
            // Calling requestFocus before that attachment may throw.
            focusRequester.requestFocus()
        }
    }
}
