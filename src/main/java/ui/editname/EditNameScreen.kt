/*
 * Shows a screen for editing a first and last name and connects its view model to Compose UI.
 * EditNameScreen collects the view model's UI state with lifecycle awareness. It also listens to a
 * navigation stream that pops the back stack and an effect stream whose latest item becomes a
 * pending message, then passes everything to EditNameContent. EditNameContent keeps no state of
 * its own: it draws the message as a dialog, the two name fields, the confirm button and a loading
 * overlay. Every user or lifecycle event it sees goes back to the view model as an EditNameIntent
 * through onAction.
 */
package ui.editname

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import app.ui.addresssearch.AppButtons
import app.ui.buttons.MainButton
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData

import ro.weldanix.R
import ro.weldanix.ui.edit_name.EditNameState

import ui.theme.AppColors
import ui.theme.SpacingTokens
import ui.theme.paragraphMediumText

@Composable
fun EditNameScreen(
    viewModel: EditNameViewModel,
    navController: NavController,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.getEvents().collect { event ->
            when (event) {
                NavigationEvent.NavigateBack -> navController.popBackStack()
            }
        }
    }

    // Holds at most one pending message. An effect that arrives while a dialog is open replaces it
    // rather than queueing behind it.
    var message by remember { mutableStateOf<EditNameMessage?>(null) }

    LaunchedEffect(Unit) {
        viewModel.getEffects().collect {
            message = it
        }
    }

    // The dismiss callback only clears the local message, so the view model is not told that the
    // dialog was closed.
    EditNameContent(state, message, { message = null }) { viewModel.onIntent(it) }
}

@Composable
private fun EditNameContent(
    state: EditNameState,
    message: EditNameMessage?,
    onDismiss: () -> Unit,
    onAction: (EditNameIntent) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // The dialog stays composed for as long as message is non-null. It disappears only through
    // onDismiss, from either the negative button or an outside dismissal.
    message?.let {
        when (it) {
            is ErrorMessage -> {
                StarDialog(
                    type = it.dialogData.type,
                    title = resolveStringData(it.dialogData.title),
                    message = resolveStringData(it.dialogData.message),
                    onNegativeClick = { onDismiss() },
                    onDismiss = { onDismiss() }
                )
            }
        }
    }

    // Each lifecycle event reported by OnLifecycleEvent is forwarded unchanged as
    // LifecycleChanged, so the view model decides which events matter.
    OnLifecycleEvent { _, event ->
        onAction(LifecycleChanged(event))
    }

    // The toolbar's leading click does not pop the back stack itself; it sends BackClicked, and
    // the screen leaves only when the view model emits NavigateBack.
    Scaffold(topBar = {
        Toolbar(
            onLeadingContentClick = { onAction(BackClicked) },
            centerContent = { Text(text = stringResource(id = R.string.edit_name)) }
        )
    }) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            // imePadding keeps the fields and button clear of the on-screen keyboard, and
            // verticalScroll lets the column scroll when the keyboard leaves too little height.
            Column(
                modifier = Modifier
                    .padding(horizontal = SpacingTokens.screenHorizontalPadding)
                    .imePadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                paragraphMediumText(
                    text = stringResource(id = R.string.first_name),
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppColors.labelColor
                )
                // Typing, focus changes and the clear button each become a separate intent
                // carrying the field's new value, so the view model owns the text held in
                // firstNameInputFieldState.
                AppButtons.firstNameInputField(
                    inputFieldState = state.firstNameInputFieldState,
                    imeAction = ImeAction.Next,
                    focusManager = focusManager,
                    onFirstNameTextChanged = { onAction(FirstNameChanged(it)) },
                    onFirstNameInputFieldFocusChanged = {
                        onAction(
                            FirstNameFocusChanged(
                                it
                            )
                        )
                    },
                    onFirstNameInputFieldClearClick = { onAction(ClearFirstNameClicked) }
                )
                // Also uses ImeAction.Next, with the same shared focusManager as the first-name
                // field.
                AppButtons.LastNameInputField(
                    inputFieldState = state.lastNameInputFieldState,
                    imeAction = ImeAction.Next,
                    focusManager = focusManager,
                    onLastNameTextChanged = { onAction(LastNameChanged(it)) },
                    onLastNameInputFieldFocusChanged = {
                        onAction(
                            LastNameFocusChanged(
                                it
                            )
                        )
                    },
                    onLastNameInputFieldClearClick = { onAction(ClearLastNameClicked) }
                )
                Spacer(modifier = Modifier.weight(1f))
                // Confirm is offered only when a name was changed and both names are filled in
                AnimatedVisibility(
                    visible = (state.existingFirstName != state.firstNameInputFieldState.text || state.existingLastName != state.lastNameInputFieldState.text) && state.firstNameInputFieldState.text.isNotEmpty() && state.lastNameInputFieldState.text.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Example for the visibility rule above: existing names "Ana" and "Pop" with
                    // field texts "Ana" and "Popa" show the button; clearing the first field to ""
                    // hides it again. Clearing focus before sending SubmitClicked closes the
                    // keyboard. The button is disabled while showLoading is true, so it cannot
                    // resend while a request is running.
                    MainButton(
                        text = stringResource(id = R.string.confirm),
                        onClick = {
                            focusManager.clearFocus()
                            onAction(SubmitClicked)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !state.showLoading,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Drawn after the Column inside the same Box, so the indicator sits centered on top of
            // the form while loading.
            if (state.showLoading) {
                LoadingIndicator()
            }
        }
    }
}
