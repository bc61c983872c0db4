/*
 * Shows a screen for entering and confirming a new password, driven by a view model.
 * EditPasswordScreen collects the view state and two flows: effects, which pop the back stack, and
 * events, which are held in remembered state until the user dismisses the dialog that shows them.
 * EditPasswordContent draws from its parameters and the shown state only, and sends every user
 * action and lifecycle event back as an intent to viewModel.handleIntent. The three MutableState
 * extensions at the end are the only code that writes or reads the held event.
 */
package app.ui.editpassword

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ro.weldanix.ui.edit_password.EditPasswordState
import z6.PasswordInputField
import ro.weldanix.R
import app.ui.buttons.MainButton
import app.ui.listitems.OnLifecycleEvent as LifecycleObserverEffect
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData
import ui.theme.SpacingTokens

@Composable
fun EditPasswordScreen(viewModel: EditPasswordViewModel, navController: NavController) {
    // Collection pauses while the lifecycle is below STARTED, so the screen shows the latest state
    // again when it returns to the foreground.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // Popping the back stack here keeps navigation out of the view model, which only
                // emits NavigateBack.
                NavigateBack -> navController.popBackStack()
            }
        }
    }

    // Holds the last one-off event until the dialog showing it is dismissed.
    val pendingEvent = remember { mutableStateOf<EditPasswordEvent?>(null) }
    LaunchedEffect(Unit) {
        // A newer event replaces one not yet dismissed, so at most one dialog is pending at a
        // time.
        viewModel.events.collect { pendingEvent.setEvent(it) }
    }

    // readEvent reads the state's value during composition, so setting or clearing the event
    // recomposes this screen.
    EditPasswordContent(
        state = state,
        pendingEvent = pendingEvent.readEvent(),
        onEventConsumed = { pendingEvent.clearEvent() },
        onIntent = remember(viewModel) { { intent -> viewModel.handleIntent(intent) } },
    )
}

@Composable
private fun EditPasswordContent(
    state: EditPasswordState,
    pendingEvent: EditPasswordEvent?,
    onEventConsumed: () -> Unit,
    onIntent: (EditPasswordIntent) -> Unit,
) {
    val localFocusManager = LocalFocusManager.current

    // The dialog stays on screen across recompositions because pendingEvent stays non-null until
    // onNegativeClick calls onEventConsumed, which sets it back to null; the null branch draws
    // nothing.
    when (pendingEvent) {
        is ShowDialog -> {
            StarDialog(
                type = pendingEvent.dialogArgs.type,
                title = resolveStringData(pendingEvent.dialogArgs.title),
                message = resolveStringData(pendingEvent.dialogArgs.message),
                onNegativeClick = { onEventConsumed() },
            )
        }

        null -> {
            Unit
        }
    }

    // Only the second lambda argument is used, wrapped in OnLifecycleEvent so the view model
    // receives each lifecycle event as an intent.
    LifecycleObserverEffect { _, event ->
        onIntent(OnLifecycleEvent(event))
    }

    // Start and end padding are resolved with the current layout direction, so right-to-left
    // layouts add SpacingTokens.horizontalPadding on the correct sides, on top of the scaffold's
    // insets.
    Scaffold(
        topBar = {
            Toolbar(
                onLeadingContentClick = { onIntent(BackClicked) },
            )
        },
        content = { innerPadding ->
            val layoutDirection = LocalLayoutDirection.current
            val startPadding = innerPadding.calculateStartPadding(layoutDirection)
            val endPadding = innerPadding.calculateEndPadding(layoutDirection)

            Column(
                modifier = Modifier
                    .padding(
                        start = startPadding + SpacingTokens.horizontalPadding,
                        end = endPadding + SpacingTokens.horizontalPadding,
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding(),
                    )
                    .imePadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(6.dp))

                // ImeAction.Next on this field and Done on the second one give the keyboard its
                // action for each field; each callback is turned into a separate intent for this
                // field.
                PasswordInputField(
                    focusManager = localFocusManager,
                    inputFieldState = state.passwordInputFieldState,
                    label = {},
                    imeAction = ImeAction.Next,
                    onPasswordTextChanged = { password -> onIntent(PasswordChanged(password)) },
                    onPasswordInputFieldFocusChanged = { onIntent(TogglePasswordVisibility(it)) },
                    onPasswordInputFieldClearClick = { onIntent(ResetPassword) },
                )

                // Mirrors the first field but sends the confirm-specific intents, so the two
                // fields keep separate text, validity and visibility in the state.
                PasswordInputField(
                    focusManager = localFocusManager,
                    inputFieldState = state.confirmedPasswordInputFieldState,
                    label = {},
                    imeAction = ImeAction.Done,
                    onPasswordTextChanged = { confirmedPassword -> onIntent(ConfirmPasswordChanged(confirmedPassword)) },
                    onPasswordInputFieldFocusChanged = { onIntent(ToggleConfirmPasswordVisibility(it)) },
                    onPasswordInputFieldClearClick = { onIntent(ResetConfirmedPassword) },
                )

                Spacer(modifier = Modifier.weight(1f))

                // The button appears only when both fields have text; for example "abc" with an
                // empty confirmation hides it, and it fades in once both are filled.
                AnimatedVisibility(
                    visible =
                        state.passwordInputFieldState.text.isNotEmpty() &&
                            state.confirmedPasswordInputFieldState.text.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Focus is cleared before SubmitPassword is sent, so the focused field loses
                    // focus when the user submits.
                    MainButton(
                        text = stringResource(R.string.ss),
                        onClick = {
                            localFocusManager.clearFocus()
                            onIntent(SubmitPassword)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled =
                            !state.showLoading &&
                                state.passwordInputFieldState.isValid &&
                                state.confirmedPasswordInputFieldState.isValid,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        },
    )
}

/**
 * Writing value notifies Compose, which recomposes readers such as EditPasswordScreen.
 */
private fun MutableState<EditPasswordEvent?>.setEvent(event: EditPasswordEvent?) {
    this.value = event
}

private fun MutableState<EditPasswordEvent?>.readEvent(): EditPasswordEvent? = this.value

/**
 * Setting null removes the dialog on the next recomposition and leaves room for the next event.
 */
private fun MutableState<EditPasswordEvent?>.clearEvent() {
    setEvent(null)
}
