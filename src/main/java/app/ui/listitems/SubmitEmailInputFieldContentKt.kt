/*
 * Lays out an email-entry panel as a centered column: heading, body text, an email input field and
 * a send button. Nothing here holds state. Text, focus and validity all come from inputFieldState,
 * and every user action goes back out through the callbacks, so the caller owns the flow.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.addresssearch.AppButtons
import app.ui.addresssearch.InputFieldState
import app.ui.buttons.MainButton
import ro.weldanix.R
import ui.theme.AppColors
import ui.theme.Typography

@Composable
fun SubmitEmailInputFieldContent(
    title: String,
    body: String,
    inputFieldState: InputFieldState,
    onEmailTextChanged: (String) -> Unit,
    onEmailInputFieldFocusChanged: (Boolean) -> Unit,
    onEmailInputFieldClearClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The focus manager is read once from the composition and passed to the email field.
    val focusManager = LocalFocusManager.current

    // navigationBarsPadding keeps the bottom button clear of the system navigation bar. The 24.dp
    // horizontal padding applies to every child.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Typography.headingMediumText(title)
        // The 12.dp spacers separate the heading from the body and the body from the input field.
        Spacer(Modifier.height(12.dp))

        Typography.paragraphMediumText(body, color = AppColors.bodyTextColor())
        Spacer(Modifier.height(12.dp))

        AppButtons.emailInputField(
            focusManager = focusManager,
            inputFieldState = inputFieldState,
            onEmailTextChanged = onEmailTextChanged,
            onEmailInputFieldFocusChanged = onEmailInputFieldFocusChanged,
            onEmailInputFieldClearClick = onEmailInputFieldClearClick
        )

        // The send button is enabled only while inputFieldState.isValid is true. Its 18.dp
        // vertical padding also provides the gap below the input field and the gap to the panel's
        // bottom edge.
        MainButton(
            text = stringResource(R.string.dialog_button_send_email_label),
            onClick = onSubmitClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp),
            enabled = inputFieldState.isValid
        )
    }
}
