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
import ro.weldanix.app.ui.listitems.OnLifecycleEvent
import ro.weldanix.app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import ro.weldanix.app.ui.listitems.resolveStringData
import ui.theme.AppColors
import ui.theme.SpacingTokens
import ui.theme.Typography

/**
 * Screen entry point. It wires the view model's state, navigation effects and one-shot messages
 * into the stateless content composable.
 */
@Composable
fun EditPhoneNumberScreen(
        viewModel: EditPhoneNumberViewModel,
        navController: NavController,
) {
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect collector starts once when the screen enters composition and is
    // cancelled when it leaves. Navigation runs from here, not during composition.
    LaunchedEffect(Unit) {
        viewModel.effectsFlow.collect(NavEventCollector(navController = navController))
    }

    // Holds the last message emitted by the view model. It stays non-null until onAction clears
    // it, so the dialog survives recomposition but not process death, because it uses remember
    // rather than rememberSaveable.
    val uiState = remember { mutableStateOf<Message?>(null) }
    LaunchedEffect(Unit) {
        viewModel.eventsFlow.collect(StateEventCollector(state = uiState))
    }

    // Dismissing the dialog only clears the local message. It sends no intent to the view model.
    EditPhoneNumberContent(
            state = state.value,
            message = uiState.value,
            onAction = { uiState.value = null },
            onIntent = viewModel::handleIntent,
    )
}

@Composable
private fun EditPhoneNumberContent(
        state: EditPhoneNumberState,
        message: Message?,
        onAction: () -> Unit,
        onIntent: (Intent) -> Unit,
) {
    // While a NavigateBackEffect message is held, the dialog is drawn above the scaffold. A null
    // message draws nothing.
    when (message) {
        is NavigateBackEffect ->
                StarDialog(
                        isDarkTheme = message.dialog.isDarkTheme,
                        titleText = message.dialog.topBarTitle.resolveStringData(),
                        messageText = message.dialog.messageText.resolveStringData(),
                        onPrimaryButtonClicked = onAction,
                )
        null -> {}
    }

    // Forwards every lifecycle event to the view model as an intent, so lifecycle-driven work
    // stays out of the composable.
    OnLifecycleEvent { _, event -> onIntent(Intent.OnLifecycleEvent(event)) }

    Scaffold(
            topBar = {
                Toolbar(
                        onNavigateBackClicked = { onIntent(Intent.PaymentsEffect) },
                        topBarTitle = { Text(text = stringResource(R.string.my_phone)) },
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
            // Fixed top gap below the toolbar.
            Spacer(modifier = Modifier.height(12.dp))

            Typography.paragraphMediumText(
                    text = stringResource(id = R.string.phone_number),
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppColors.labelTextColor(),
            )

            // All input callbacks are turned into intents. The field itself keeps no state; its
            // value and country come from state.
            AppButtons.PhoneNumberInputField(
                    focusManager = LocalFocusManager.current,
                    phoneNumberValue = state.phoneNumberInputFieldState.phoneNumberValue,
                    selectedCountry = state.phoneNumberInputFieldState.selectedCountry,
                    imeAction = ImeAction.Done,
                    onShowSearchForAddressToggled = { phoneNumber ->
                        onIntent(Intent.OpenSearchEffect(phoneNumber))
                    },
                    onFocusChanged = { hasFocus -> onIntent(Intent.OpenAddLabelEffect(hasFocus)) },
                    onCountryPicked = { onIntent(Intent.ToggleIconButtonSize) },
                    onImeActionDone = { onIntent(Intent.ImeActionDone) },
            )

            // The weight pushes the send button to the bottom when the content is shorter than the
            // screen. Inside verticalScroll the column height is unbounded, so the spacer may
            // collapse to zero.
            Spacer(modifier = Modifier.weight(1f))

            // Disabled only while validation is Invalid. Any other validation state, including an
            // unvalidated one, leaves the button enabled.
            MainButton(
                    text = stringResource(id = R.string.send),
                    onClick = { onIntent(Intent.PaymentsIntent) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.phoneNumberInputFieldState.phoneNumberValue.validationState != ValidationState.Invalid,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
