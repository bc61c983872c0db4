/*
 * Shows a screen for changing an email address and connects it to a view model. EditEmailScreen
 * collects the view model's UI state, passes navigation effects to the NavController and keeps the
 * latest error in local state. EditEmailContent draws the toolbar, the email field and the submit
 * button from that state. It sends each user action and lifecycle event back as an intent through
 * onIntent. An error stays on screen as a dialog until onAction clears it.
 */
package ui.edit_email

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import app.ui.addresssearch.AppButtons
import app.ui.buttons.MainButton
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData

import ro.weldanix.R
import ro.weldanix.ui.edit_email.EditEmailState

import ui.theme.SpacingTokens

@Composable
private fun EditEmailContent(
    state: EditEmailState,
    error: EditEmailErrorEffect?,
    onAction: () -> Unit,
    onIntent: (EditEmailIntent) -> Unit,
) {

    // The input field and the submit button share this one focus manager, so clearing focus on
    // submit also dismisses the keyboard the field opened.
    val focusManager = LocalFocusManager.current

    // Only a UnitError opens a dialog; any other EditEmailErrorEffect value draws nothing here.
    // Both the negative button and dismissal call onAction, which sets the held error to null so
    // the dialog leaves composition.
    if (error is UnitError) {
        StarDialog(
            type = error.data.type,
            title = resolveStringData(error.data.title),
            message = resolveStringData(error.data.message),
            onNegativeClick = { onAction() },
            onDismiss = { onAction() }
        )
    }

    // Lifecycle events are not handled here; each one is passed to the view model as an intent.
    OnLifecycleEvent { _, event -> onIntent(LifecycleEventIntent(event)) }

    // The start and end insets are resolved against the current layout direction, so the extra
    // screen spacing lands on the correct sides in right-to-left layouts too.
    Scaffold(
        topBar = {
            Toolbar(
                centerContent = { Text(text = stringResource(R.string.edit_email_title)) },
                onLeadingContentClick = {
                    onIntent(NavigateBackIntent)
                }
            )
        },
        content = { innerPadding ->
            Column(
                Modifier
                    .padding(
                        start = innerPadding.calculateStartPadding(LocalLayoutDirection.current) + SpacingTokens.screenHorizontal,
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(LocalLayoutDirection.current) + SpacingTokens.screenHorizontal,
                        bottom = innerPadding.calculateBottomPadding(),
                    )
                    .imePadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {

                Spacer(modifier = Modifier.height(12.dp))

                // The field renders from state.emailInputFieldState and only reports changes
                // through intents, so typed text appears only after the view model updates that
                // state.
                AppButtons.emailInputField(
                    focusManager = focusManager,
                    inputFieldState = state.emailInputFieldState,
                    onEmailTextChanged = { email ->
                        onIntent(EmailChangedIntent(email))
                    },
                    onEmailInputFieldFocusChanged = {
                        onIntent(EmailFocusChangedIntent(it))
                    },
                    onEmailInputFieldClearClick = {
                        onIntent(ClearEmailIntent)
                    }
                )

                Spacer(modifier = Modifier.weight(1f))

                // The button only shows once a new, non-empty address has been typed
                AnimatedVisibility(
                    visible = state.existentUserEmail != state.emailInputFieldState.text && state.emailInputFieldState.text.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Column {
                        // The button can be visible but disabled. For example, a changed address
                        // that fails validation, or one submitted while loading, shows the button
                        // greyed out.
                        MainButton(
                            text = stringResource(2131820646),
                            onClick = {
                                focusManager.clearFocus()
                                onIntent(SubmitEmailIntent)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.showLoading && state.emailInputFieldState.isValid,
                        )
                        // This spacer sits inside the animated block, so the bottom gap fades in
                        // and out with the button.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    )
}

@Composable
fun EditEmailScreen(viewModel: EditEmailViewModel, navController: NavController) {

    // Collection pauses while the lifecycle is below started, so state updates are not drawn in
    // the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                NavigateBackEffect -> navController.navigateUp()
            }
        }
    }

    // A null value means no dialog. Each new error from the view model replaces the one held here.
    var errorState by remember { mutableStateOf<EditEmailErrorEffect?>(null) }
    LaunchedEffect(Unit) {
        viewModel.errors.collect { error ->
            errorState = error
        }
    }

    val onAction = {
        errorState = null
    }

    EditEmailContent(
        state = state,
        error = errorState,
        onAction = onAction,
        onIntent = viewModel::consumeIntent,
    )
}
