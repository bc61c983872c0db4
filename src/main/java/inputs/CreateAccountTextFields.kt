/*
 * Compose text fields for the create-account form. First and last name share NameTextField and
 * differ only in their label. The phone field adds the country's flag and calling code as a
 * leading icon that opens the country picker. Email and password hand off to
 * AppButtons.emailInputField and PasswordInputField. Every field reports text and focus changes
 * through its callbacks and routes onDone to its clear action. The caller holds each
 * InputFieldState and passes in updated states.
 */
package inputs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.addresssearch.AppButtons
import app.ui.addresssearch.InputFieldState
import ro.weldanix.R
import ro.weldanix.base.domain.model.Country
import z6.PasswordInputField

// Stand-ins for the create-account form's fields, on the same OutlinedTextField as
// EmailInputField. In each, onDone is the clear icon's click (the view model's ClearInput intent).

@Composable
fun FirstNameTextField(
    inputFieldState: InputFieldState,
    focusManager: FocusManager,
    imeAction: ImeAction = ImeAction.Next,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) = NameTextField(stringResource(R.string.first_name), inputFieldState, focusManager, imeAction, onTextChanged, onFocusChanged, onDone, modifier)

/**
 * Same as FirstNameTextField except for the last-name label. Both default to ImeAction.Next, so
 * the keyboard offers Next rather than Done.
 */
@Composable
fun LastNameTextField(
    inputFieldState: InputFieldState,
    focusManager: FocusManager,
    imeAction: ImeAction = ImeAction.Next,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) = NameTextField(stringResource(R.string.last_name), inputFieldState, focusManager, imeAction, onTextChanged, onFocusChanged, onDone, modifier)

/**
 * Shared body of both name fields: a plain text keyboard, no visual transformation, the given
 * label, and ClearIcon as trailing content. focusManager and modifier go to StateTextField
 * unchanged.
 */
@Composable
private fun NameTextField(
    label: String,
    inputFieldState: InputFieldState,
    focusManager: FocusManager,
    imeAction: ImeAction,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier,
) {
    StateTextField(
        modifier = modifier,
        focusManager = focusManager,
        inputFieldState = inputFieldState,
        label = { Text(text = label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = imeAction),
        visualTransformation = VisualTransformation.None,
        onTextChanged = onTextChanged,
        onFocusChanged = onFocusChanged,
        trailingIcon = { ClearIcon(inputFieldState, onDone) },
    )
}

/**
 * phoneCountry decides the flag and calling code drawn before the number. The country is not
 * chosen here: a tap calls onSelectPhoneCountryClick, and the choice comes back as a new
 * phoneCountry. setPhoneBringIntoView defaults to a no-op, so callers without a scrolling form can
 * leave it out.
 */
@Composable
fun PhoneNumberTextField(
    inputFieldState: InputFieldState,
    phoneCountry: Country,
    focusManager: FocusManager,
    imeAction: ImeAction = ImeAction.Next,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSelectPhoneCountryClick: () -> Unit,
    onDone: () -> Unit,
    setPhoneBringIntoView: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Uses the phone keyboard type. The calling code is drawn in the leading icon and is never put
    // into the field's text value.
    StateTextField(
        modifier = modifier,
        focusManager = focusManager,
        inputFieldState = inputFieldState,
        label = { Text(text = stringResource(R.string.phone_number)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = imeAction),
        visualTransformation = VisualTransformation.None,
        onTextChanged = onTextChanged,
        onFocusChanged = { focused ->
            // A focused phone field asks the form to bring the fields below it into view.
            if (focused) setPhoneBringIntoView()
            onFocusChanged(focused)
        },
        leadingIcon = {
            // The country's flag and calling code; a tap opens the country picker.
            Row(
                modifier = Modifier
                    .clickable { onSelectPhoneCountryClick() }
                    .padding(start = 12.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flag is held to a fixed 26 by 18 dp box. The country's name string is its
                // content description.
                Image(
                    painter = painterResource(id = phoneCountry.flag),
                    contentDescription = stringResource(phoneCountry.name),
                    modifier = Modifier.requiredSize(width = 26.dp, height = 18.dp),
                )
                // A space and a plus sign go before the resolved area code string, so "40" renders
                // as " +40" right after the flag.
                Text(text = " +" + stringResource(phoneCountry.phoneAreaCode))
            }
        },
        trailingIcon = { ClearIcon(inputFieldState, onDone) },
    )
}

/**
 * Only renames this file's callbacks to AppButtons.emailInputField's parameter names. It takes no
 * imeAction, so the keyboard action is whatever that function sets.
 */
@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    inputFieldState: InputFieldState,
    focusManager: FocusManager,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDone: () -> Unit,
) = AppButtons.emailInputField(
    modifier = modifier,
    focusManager = focusManager,
    inputFieldState = inputFieldState,
    onEmailTextChanged = onTextChanged,
    onEmailInputFieldFocusChanged = onFocusChanged,
    onEmailInputFieldClearClick = onDone,
)

/**
 * Always passes ImeAction.Done, so the keyboard shows Done rather than Next. When no label is
 * given, it passes null.
 */
@Composable
fun PasswordTextField(
    inputFieldState: InputFieldState,
    focusManager: FocusManager,
    label: (@Composable () -> Unit)? = null,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) = PasswordInputField(
    modifier = modifier,
    focusManager = focusManager,
    inputFieldState = inputFieldState,
    label = label,
    imeAction = ImeAction.Done,
    onPasswordTextChanged = onTextChanged,
    onPasswordInputFieldFocusChanged = onFocusChanged,
    onPasswordInputFieldClearClick = onDone,
)

/**
 * Trailing clear button shared by the name and phone fields. Tapping it calls onClear and changes
 * nothing by itself.
 */
@Composable
private fun ClearIcon(inputFieldState: InputFieldState, onClear: () -> Unit) {
    // Only a field with text gets the button, so an empty field has no trailing icon at all.
    if (inputFieldState.text.isNotEmpty()) {
        IconButton(onClick = onClear) {
            Icon(imageVector = Icons.Outlined.Cancel, contentDescription = null)
        }
    }
}
