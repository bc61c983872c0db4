/*
 * Builds the account-registration screen. CreateAccountScreen connects a view model to the
 * stateless CreateAccountContent, which draws a heading, five input fields, a terms text and a
 * register button from a CreateAccountState. Every user action becomes a CreateAccountIntent
 * passed to viewModel.handleIntent, so the content keeps no form logic of its own. The view model
 * sends two event streams, collected for as long as the screen stays in composition: navigation
 * events go to NavigationEffectCollector, and error events go to StateEffectCollector, which
 * stores them in a remembered dialog state. That state drives the dialog branch at the top of the
 * content, and dismissing the dialog sets it back to null.
 */
package app.createaccount

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ro.weldanix.ui.create_account.CreateAccountState
import kotlinx.coroutines.launch
import app.ui.buttons.MainButton as PrimaryButton
import components.InfoDialog
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import components.TermsAndConditionText
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData as resolveText
import inputs.EmailTextField
import inputs.FirstNameTextField
import inputs.LastNameTextField
import inputs.PasswordTextField
import inputs.PhoneNumberTextField
import ui.theme.SpacingTokens
import ro.weldanix.R
import ui.theme.headingLargeText as Text
import app.createaccount.CreateAccountIntent.*

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CreateAccountContent(
    state: CreateAccountState,
    dialogEvent: FlowEvent?,
    onDialogAction: () -> Unit,
    onIntent: (CreateAccountIntent) -> Unit,
) {
    // A dialog is drawn only while an event is held. Both event kinds render the same InfoDialog
    // from their dialog's title and message. Dismissing calls onDialogAction, which
    // CreateAccountScreen uses to reset the event to null, so the dialog disappears on the next
    // recomposition.
    when (dialogEvent) {
        is ShowDialog -> InfoDialog(
            title = resolveText(dialogEvent.dialog.title),
            message = resolveText(dialogEvent.dialog.message),
            onDismiss = { onDialogAction() },
        )
        is ShowRegistrationErrorDialog -> InfoDialog(
            title = resolveText(dialogEvent.dialog.title),
            message = resolveText(dialogEvent.dialog.message),
            onDismiss = { onDialogAction() },
        )
        // Null means no event is pending, so nothing extra is drawn and the form renders alone.
        null -> {}
    }
    // Every input field shares this one focus manager, so each field can move or clear focus
    // across the whole form; the register button uses it too.
    val focusManager = LocalFocusManager.current
    // bringIntoView is a suspend call, so the scroll requests need this scope; it is tied to this
    // composable and cancels pending requests when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Requesters are remembered so the same instance stays bound to its modifier across
    // recompositions; a new instance each time would not be attached to any node.
    val createAccountBringIntoViewRequester = remember { BringIntoViewRequester() }
    // The email requester is bound to the email field and triggered from the phone field's
    // callback.
    val emailBringIntoViewRequester = remember { BringIntoViewRequester() }

    // Each lifecycle event of the host is forwarded unchanged to the view model as an intent, so
    // the view model can react to it.
    OnLifecycleEvent { _, event ->
        onIntent.invoke(CreateAccountIntent.OnLifecycleEvent(event))
    }

    // The content lambda receives the Scaffold's inner padding as it; applying it first keeps the
    // form from sitting under the toolbar.
    Scaffold(
        topBar = {
            Toolbar(
                onLeadingContentClick = { onIntent(CreateAccountIntent.NavigateBack) },
            )
        },
        content = {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .testTag("CreateAccount.ScreenContainer"),
            ) {
                // imePadding comes before verticalScroll, so the scrollable area shrinks above the
                // on-screen keyboard instead of being covered by it.
                Column(
                    modifier = Modifier
                        .padding(horizontal = SpacingTokens.large)
                        .imePadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Text here is the heading-style composable imported under that name.
                    Text(
                        text = stringResource(R.string.create_account),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(48.dp))

                    // Each field uses the same wiring. Its state comes from CreateAccountState,
                    // text and focus changes become field-specific intents, and the done callback
                    // sends that field's ClearInput intent. ImeAction.Next lets the keyboard move
                    // on to the following field.
                    FirstNameTextField(
                        inputFieldState = state.firstNameInputFieldState,
                        focusManager = focusManager,
                        imeAction = ImeAction.Next,
                        onTextChanged = { onIntent(FirstNameInputChanged(it)) },
                        onFocusChanged = { onIntent(FirstNameFocusChanged(it)) },
                        onDone = { onIntent(FirstNameClearInput) },
                    )

                    LastNameTextField(
                        inputFieldState = state.lastNameInputFieldState,
                        focusManager = focusManager,
                        imeAction = ImeAction.Next,
                        onTextChanged = { onIntent(LastNameInputChanged(it)) },
                        onFocusChanged = { onIntent(LastNameFocusChanged(it)) },
                        onDone = { onIntent(LastNameClearInput) },
                    )

                    // The phone state is nested and holds both the input state and the selected
                    // country. Tapping the country selector only sends OpenChangePhoneCountry. The
                    // setPhoneBringIntoView callback launches a scroll that brings the email field
                    // into view.
                    PhoneNumberTextField(
                        inputFieldState = state.phoneNumberInputFieldState.inputFieldState,
                        phoneCountry = state.phoneNumberInputFieldState.country,
                        focusManager = focusManager,
                        imeAction = ImeAction.Next,
                        onTextChanged = { onIntent(PhoneNumberInputChanged(it)) },
                        onFocusChanged = { onIntent(PhoneNumberFocusChanged(it)) },
                        onSelectPhoneCountryClick = { onIntent(OpenChangePhoneCountry) },
                        onDone = { onIntent(PhoneNumberClearInput) },
                        setPhoneBringIntoView = { coroutineScope.launch { emailBringIntoViewRequester.bringIntoView() } },
                    )

                    // This modifier gives the phone field's request its target; without it, that
                    // scroll would have nothing to bring into view.
                    EmailTextField(
                        modifier = Modifier.bringIntoViewRequester(emailBringIntoViewRequester),
                        inputFieldState = state.emailInputFieldState,
                        focusManager = focusManager,
                        onTextChanged = { onIntent(EmailInputChanged(it)) },
                        onFocusChanged = { onIntent(EmailFocusChanged(it)) },
                        onDone = { onIntent(EmailClearInput) },
                    )

                    // The caller supplies the password label, using the same heading-style Text.
                    PasswordTextField(
                        inputFieldState = state.passwordInputFieldState,
                        focusManager = focusManager,
                        label = { Text(text = stringResource(R.string.password)) },
                        onTextChanged = { onIntent(PasswordInputChanged(it)) },
                        onFocusChanged = { onIntent(PasswordFocusChanged(it)) },
                        onDone = { onIntent(PasswordClearInput) },
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    TermsAndConditionText(
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                        showTermsConditionsClick = { onIntent(TermsClick) },
                        showPrivacyPolicyClick = { onIntent(PrivacyPolicyClick) },
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // A click first clears focus from whichever field holds it and only then sends
                    // RegisterClick, so any focus-change intent for that field can go out before
                    // registration is requested.
                    PrimaryButton(
                        text = stringResource(R.string.common_text_register),
                        onClick = {
                            focusManager.clearFocus()
                            onIntent(RegisterClick)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .bringIntoViewRequester(createAccountBringIntoViewRequester)
                            .testTag("CreateAccount.CreateAccountButton"),
                        enabled = with(state) {
                            // The button is enabled only when all five field states report valid.
                            // For example, valid names, phone and email with an invalid password
                            // keep it disabled. The value is recomputed on every recomposition
                            // from the current state.
                            firstNameInputFieldState.isValid &&
                            lastNameInputFieldState.isValid &&
                            phoneNumberInputFieldState.inputFieldState.isValid &&
                            emailInputFieldState.isValid &&
                            passwordInputFieldState.isValid
                        },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The indicator is drawn after the Column inside the centred Box, so it sits over
                // the form; comparing with true treats a null flag like false.
                if (state.showLoading == true) LoadingIndicator()
            }
        },
    )
}

/**
 * Stateful entry point: it owns the view model connections and the dialog state, and passes only
 * plain values and callbacks down to CreateAccountContent.
 */
@Composable
fun CreateAccountScreen(
    viewModel: CreateAccountViewModel,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and the latest state is picked up
    // once the screen is visible again.
    val state = viewModel.getState().collectAsStateWithLifecycle()
    // Keyed on Unit, this effect starts once when the screen enters composition and collects until
    // it leaves; each navigation event goes to NavigationEffectCollector in emission order.
    LaunchedEffect(Unit) {
        viewModel.getNavigationEvents()
            .collect(NavigationEffectCollector(navController, navigateToWhereToScreen))
    }
    // Holds the current dialog event. Error events replace the value, a null emission clears it,
    // and a newer event overwrites one that has not yet been dismissed.
    val dialogState = remember { mutableStateOf<FlowEvent?>(null) }
    LaunchedEffect(Unit) {
        viewModel.getErrorEvents().collect(StateEffectCollector(dialogState))
    }

    // state.value and dialogState.value are read here, so any change to either recomposes this
    // screen with the new values.
    CreateAccountContent(
        state = state.value,
        dialogEvent = dialogState.value,
        onDialogAction = { dialogState.value = null },
        onIntent = { viewModel.handleIntent(it) },
    )
}
