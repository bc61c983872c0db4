/*
 * Renders the phone number edit screen from view model state and turns every user action into an
 * Intent passed to consumeIntent. The screen function collects three view model flows: state for
 * drawing, effects handed to NavEventCollector for navigation, and events handed to
 * StateEventCollector, which keeps the latest Message in local Compose state. The content function
 * keeps no state of its own and only draws what it is given: an error dialog while a message is
 * held, a toolbar, the phone field and a send button. Dismissing the dialog clears the message
 * locally, and lifecycle events of the screen are sent back as intents.
 */
package ui.edit_phone_number

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.addresssearch.AppButtons
import app.ui.addresssearch.ValidationState
import app.ui.buttons.MainButton
import app.ui.listitems.OnLifecycleEvent as OnScreenLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ro.weldanix.ui.edit_phone_number.EditPhoneNumberState
import ui.theme.AppColors
import ui.theme.SpacingTokens
import ui.theme.Typography

/**
 * Connects the view model to the stateless content; the only state it owns is the pending dialog
 * message.
 */
@Composable
internal fun EditPhoneNumberScreen(
        viewModel: EditPhoneNumberViewModel,
        navController: NavController,
) {
    // Collects only while the lifecycle is at least STARTED, so updates pause in the background;
    // reading state.value below makes this function recompose on each new state.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect starts once when the screen enters composition and is not
    // restarted on recomposition, so a single collector handles navigation until the screen leaves
    // composition and the coroutine is cancelled.
    LaunchedEffect(Unit) {
        viewModel.effectsFlow.collect(NavEventCollector(navController = navController))
    }

    // A newer event overwrites a message not yet dismissed; because it uses remember, the value
    // lasts only while this composable stays in composition.
    val uiState = remember { mutableStateOf<Message?>(null) }
    LaunchedEffect(Unit) {
        viewModel.eventsFlow.collect(StateEventCollector(state = uiState))
    }

    // onAction only clears the local message; no intent reaches the view model when the dialog is
    // dismissed.
    EditPhoneNumberContent(
            state = state.value,
            message = uiState.value,
            onAction = { uiState.value = null },
            onIntent = viewModel::consumeIntent,
    )
}

@Composable
internal fun EditPhoneNumberContent(
        state: EditPhoneNumberState,
        message: Message?,
        onAction: () -> Unit,
        onIntent: (Intent) -> Unit,
) {
    // While a ShowErrorMessage message is held, the dialog is drawn above the scaffold. A null
    // message draws nothing.
    when (message) {
        is ShowErrorMessage ->
                StarDialog(
                        type = message.dialog.type,
                        title = resolveStringData(message.dialog.title),
                        message = resolveStringData(message.dialog.message),
                        onNegativeClick = onAction,
                )
        null -> {}
    }

    // Each lifecycle event of the hosting owner is wrapped in an OnLifecycleEvent intent so the
    // view model can react to it.
    OnScreenLifecycleEvent { _, event -> onIntent(OnLifecycleEvent(event)) }

    // Inside the scaffold, the inner padding is added to the screen's horizontal padding on the
    // start and end sides, resolved by layout direction so right-to-left layouts swap them; an
    // inner start of 0dp gives just the token's value. imePadding follows, adding the keyboard
    // inset to that padding.
    Scaffold(
            topBar = {
                Toolbar(
                        onLeadingContentClick = { onIntent(CloseClicked) },
                        centerContent = { Text(text = stringResource(R.string.my_phone)) },
                )
            },
    ) { innerPadding ->
        Column(
                modifier =
                        Modifier
                                .padding(
                                        start =
                                                innerPadding.calculateStartPadding(
                                                        LocalLayoutDirection.current,
                                                ) + SpacingTokens.screenHorizontalPadding(),
                                        top = innerPadding.calculateTopPadding(),
                                        end =
                                                innerPadding.calculateEndPadding(
                                                        LocalLayoutDirection.current,
                                                ) + SpacingTokens.screenHorizontalPadding(),
                                        bottom = innerPadding.calculateBottomPadding(),
                                )
                                .imePadding()
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            Typography.paragraphMediumText(
                    text = stringResource(id = R.string.phone_number),
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppColors.labelTextColor(),
            )

            // Text changes and focus changes become intents; the keyboard's Done action sends
            // SubmitClicked, the same intent as the send button.
            AppButtons.PhoneNumberInputField(
                    focusManager = LocalFocusManager.current,
                    inputFieldState = state.phoneNumberInputFieldState.inputFieldState,
                    country = state.phoneNumberInputFieldState.country,
                    imeAction = ImeAction.Done,
                    onPhoneNumberTextChanged = { phoneNumber ->
                        onIntent(PhoneNumberChanged(phoneNumber))
                    },
                    onPhoneNumberInputFieldFocusChanged = { hasFocus -> onIntent(FocusChanged(hasFocus)) },
                    onCountryCodeIconClick = { onIntent(BackClicked) },
                    onClearInputFieldClick = { onIntent(ReformatPhoneNumber) },
                    onDoneAction = { onIntent(SubmitClicked) },
            )

            Spacer(modifier = Modifier.weight(1f))

            // Disabled only when validState is exactly Invalid; any other validation state leaves
            // the button enabled.
            MainButton(
                    text = stringResource(id = R.string.send),
                    onClick = { onIntent(SubmitClicked) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.phoneNumberInputFieldState.inputFieldState.validState != ValidationState.Invalid,
            )

            // Keeps a fixed gap between the button and the bottom of the padded area.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
