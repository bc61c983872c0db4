package components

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
import app.ui.addresssearch.InputFieldState
import app.ui.buttons.MainButton
import inputs.EmailInputField
import ro.weldanix.R
import ui.theme.AppColors
import ui.theme.Typography

// Stand-in for the kit's SubmitEmailInputFieldContent (app.ui.listitems, not built yet): the same
// form of a bottom sheet, a title, a text, one e-mail field and a send button.
@Composable
fun InputBottomSheetContent(
    title: String,
    body: String,
    inputFieldState: InputFieldState,
    onEmailTextChanged: (String) -> Unit,
    onEmailInputFieldFocusChanged: (Boolean) -> Unit,
    onEmailInputFieldClearClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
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
        Spacer(Modifier.height(12.dp))
        Typography.paragraphMediumText(body, color = AppColors.bodyTextColor())
        Spacer(Modifier.height(12.dp))
        EmailInputField(
            focusManager = focusManager,
            inputFieldState = inputFieldState,
            onEmailTextChanged = onEmailTextChanged,
            onEmailInputFieldFocusChanged = onEmailInputFieldFocusChanged,
            onEmailInputFieldClearClick = onEmailInputFieldClearClick
        )
        // Disabled until the address is valid.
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
