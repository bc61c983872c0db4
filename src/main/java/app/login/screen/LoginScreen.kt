/*
 * Draws the login screen and connects it to the view model. User input is turned into LoginIntent
 * values passed to viewModel.handleIntent, and screen state comes back through uiState. One-off
 * navigation events become NavController calls or callback calls. Effects are stored in one
 * remembered slot that decides which dialog, snackbar or bottom sheet is shown. An effect stays
 * visible until a dismiss callback sets that slot back to null, and a newer effect replaces an
 * older one.
 */
package app.login.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.TextButton as LinkButton
import app.ui.buttons.MainButton as PrimaryButton
import app.ui.listitems.Snackbar as AppSnackbarHost
import app.ui.listitems.Toolbar as AppTopBar
import app.ui.listitems.SubmitEmailInputFieldContent
import app.ui.listitems.LoadingIndicator
import components.MessageDialog
import app.ui.listitems.OnLifecycleEvent as ObserveLifecycle
import app.ui.listitems.resolveStringData as resolveText
import app.ui.listitems.openDateSettings as startExternalAction
import ui.theme.SpacingTokens as Dimensions
import ui.theme.headingLargeText as TitleText
import app.ui.addresssearch.AppButtons.emailInputField
import app.ui.addresssearch.InputFieldState
import z6.PasswordInputField
import kotlinx.coroutines.launch
import ro.weldanix.navigation.CreateAccountScreenRoute
import ro.weldanix.ui.login.LoginState

@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen keeps the last value it saw while in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context: Context = LocalContext.current

    // Keyed on Unit, this collector starts once when LoginScreen enters composition and is
    // cancelled when it leaves. The callbacks and context it captured at start are the ones it
    // keeps using.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            handleNavigationEvent(
                onNavigate = navigateToWhereToScreen,
                navController = navController,
                context = context,
                event = event
            )
        }
    }

    // Holds at most one pending effect. remember keeps it across recompositions but not across
    // configuration changes.
    val sheetContent = remember { mutableStateOf<LoginEffect?>(null) }

    // This is a separate coroutine from the event collector, so events and effects are consumed
    // independently of each other.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            setSheetContent(sheetContent, effect)
        }
    }

    // Reading both state holders here makes LoginScreen recompose whenever the UI state or the
    // current effect changes.
    LoginScreenContent(
        state = getLoginState(uiState),
        sheet = getSheetContent(sheetContent),
        onDismiss = { clearSheetContent(sheetContent) },
        onEvent = { intent -> viewModel.handleIntent(intent) }
    )
}

@Composable
private fun ForgotPasswordSheetContent(
    state: InputFieldState,
    onEmailChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onCancel: () -> Unit,
    onSend: () -> Unit
) {
    // The two string resource IDs are passed by position ahead of the field state and the
    // callbacks, so their order must match SubmitEmailInputFieldContent's parameters.
    SubmitEmailInputFieldContent(
        stringResource(2131821873),
        stringResource(2131821872),
        state,
        onEmailChange,
        onFocusChange,
        onCancel,
        onSend
    )
}

/**
 * Stateless apart from UI-local holders. Everything it shows comes from state and sheet, and every
 * user action leaves through onEvent or onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginScreenContent(
    state: LoginState,
    sheet: LoginEffect?,
    onDismiss: () -> Unit,
    onEvent: (LoginIntent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Exactly one branch is composed for the current effect. When the slot becomes null, the
    // branch leaves composition and its dialog, sheet or running effect goes with it.
    when (sheet) {
        is ShowSnackbar -> {
            // The message is resolved during composition and captured as a plain value by the
            // coroutine below.
            val message = resolveText(sheet.message)
            // showSnackbar suspends until the snackbar times out or is dismissed. Only after that
            // does onDismiss clear the slot, which removes this branch.
            LaunchedEffect(Unit) {
                snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Short
                )
                onDismiss()
            }
        }

        is ShowTimestampDialog -> MessageDialog(
            type = sheet.args.type,
            title = resolveText(sheet.args.title),
            message = resolveText(sheet.args.message),
            onConfirm = invokeThenEmit(onEvent, onDismiss),
            onDismiss = invokeOnCancel(onDismiss)
        )

        is ShowUserNotFoundDialog -> MessageDialog(
            type = sheet.args.type,
            title = resolveText(sheet.args.title),
            message = resolveText(sheet.args.message),
            actionText = resolveText(sheet.args.positiveButtonText),
            onConfirm = invokeThenConfirm(onEvent, onDismiss),
            onDismiss = invokeOnRetry(onDismiss)
        )

        is ShowErrorDialog -> MessageDialog(
            type = sheet.args.type,
            title = resolveText(sheet.args.title),
            message = resolveText(sheet.args.message),
            onDismiss = invokeOnDismiss(onDismiss)
        )

        is EmailCopied -> ModalBottomSheet(
            onDismissRequest = invokeOnClose(onDismiss),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // The sheet edits the recovery email field, not the login email field. Each callback
            // maps to its own Recover/ClearRecover intent.
            ForgotPasswordSheetContent(
                state = state.recoverEmailInputFieldState,
                onEmailChange = { email -> onEvent(RecoverEmailChanged(email)) },
                onFocusChange = { focused -> onEvent(RecoverEmailFocusChanged(focused)) },
                onCancel = { onEvent(ClearRecoverEmailField) },
                onSend = {
                    // Hide the sheet first, then dismiss it and submit the request
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion runs once the hide job ends, even if it was
                        // cancelled. Clearing the slot first removes the sheet before the recovery
                        // request is sent.
                        onDismiss()
                        onEvent(RecoverPassword)
                    }
                }
            )
        }

        // With no effect pending, nothing is drawn over the screen.
        null -> Unit
    }

    // Every lifecycle event of the host is forwarded to the view model as an intent.
    ObserveLifecycle(onEvent = { owner, event -> onLifecycleEvent(onEvent, owner, event) })

    Scaffold(
        topBar = { AppTopBar(onLeadingContentClick = { onEvent(NavigateBackClicked) }) }
    ) { innerPadding: PaddingValues ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .testTag("Login.ScreenContainer"),
            contentAlignment = Alignment.Center
        ) {
            // imePadding comes before verticalScroll, so the scrollable area shrinks above the
            // keyboard instead of being covered by it.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimensions.horizontalPadding)
                    .imePadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()), // Allow scrolling for long content
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleText(
                    text = stringResource(2131821600),
                    modifier = Modifier.testTag("Login.ScreenTitle"),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(48.dp))

                emailInputField(
                    modifier = Modifier.testTag("Login.EmailInput"),
                    focusManager = focusManager,
                    inputFieldState = state.emailInputFieldState,
                    onEmailTextChanged = { email -> onEvent(EmailChanged(email)) },
                    onEmailInputFieldFocusChanged = { focused -> onEvent(EmailFocusChanged(focused)) },
                    onEmailInputFieldClearClick = { onEvent(ClearEmailField) }
                )
                PasswordInputField(
                    modifier = Modifier.testTag("Login.PasswordInput"),
                    focusManager = focusManager,
                    inputFieldState = state.passwordInputFieldState,
                    label = {},
                    onPasswordTextChanged = { password -> onEvent(PasswordChanged(password)) },
                    onPasswordInputFieldFocusChanged = { focused -> onEvent(PasswordFocusChanged(focused)) },
                    onPasswordInputFieldClearClick = { onEvent(ClearPasswordField) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                LinkButton(
                    text = stringResource(2131820634),
                    modifier = Modifier
                        .align(Alignment.End),
                onClick = { onEvent(CopyEmailToRecover) }
                )
                Spacer(modifier = Modifier.height(16.dp))

                Spacer(modifier = Modifier.weight(1f))

                // The snackbar host sits inside the column, just above the continue button, rather
                // than in the Scaffold's snackbar slot.
                AppSnackbarHost(snackbarHostState = snackbarHostState)
                Spacer(Modifier.height(16.dp))
                // Clearing focus first hides the keyboard before the login intent is sent. The
                // button is enabled only when both fields are valid and no loading is in progress.
                // For example, a valid email with an invalid password keeps it disabled.
                PrimaryButton(
                    text = stringResource(2131820624),
                    onClick = {
                        focusManager.clearFocus()
                        onEvent(LoginClicked)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Login.ContinueButton"),
                    enabled = state.emailInputFieldState.isValid && state.passwordInputFieldState.isValid && !state.showLoading
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Drawn after the column inside the centered Box, so the indicator overlays the form
            // rather than pushing it.
            if (state.showLoading) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Used as the confirm action of the user-not-found dialog. It clears the effect slot first, then
 * asks the view model to start account creation.
 */
private fun invokeThenConfirm(emit: (LoginIntent) -> Unit, block: () -> Unit): () -> Unit = {
    block()
    emit(CreateAccountClicked)
}

/**
 * Same order as above: clear first, then send Start.
 */
private fun invokeThenEmit(emit: (LoginIntent) -> Unit, block: () -> Unit): () -> Unit = {
    block()
    emit(Start)
}

/**
 * This and the next three wrappers return a lambda that only calls block. So the cancel, retry,
 * dismiss and close paths all just clear the effect slot.
 */
private fun invokeOnCancel(block: () -> Unit): () -> Unit = { block() }

private fun invokeOnRetry(block: () -> Unit): () -> Unit = { block() }

private fun invokeOnDismiss(block: () -> Unit): () -> Unit = { block() }

private fun invokeOnClose(block: () -> Unit): () -> Unit = { block() }

/**
 * The owner is ignored. Only the event is wrapped in an OnLifecycleEvent intent.
 */
private fun onLifecycleEvent(onEvent: (LoginIntent) -> Unit, owner: LifecycleOwner, event: Lifecycle.Event) {
    onEvent(OnLifecycleEvent(event))
}

/**
 * Turns view-model events into navigation. Only SheetContentDetails uses the callback supplied by
 * the caller of LoginScreen.
 */
private fun handleNavigationEvent(
    onNavigate: () -> Unit,
    navController: NavController,
    context: Context,
    event: LoginEvent
) {
    when (event) {
        SheetContentDetails -> onNavigate()

        // The result of popBackStack is ignored, so an empty back stack just does nothing here.
        NavigateBack -> navController.popBackStack()

        is NavigateToCreateAccount -> navController.navigate(
            CreateAccountScreenRoute(
                event.registrationType,
                event.socialMediaType
            )
        )

        // The context captured by the collecting effect is handed to startExternalAction.
        Started -> startExternalAction(context)
    }
}

/**
 * Called during composition, so this read is tracked and later changes trigger recomposition.
 */
private fun getLoginState(state: State<LoginState>) = state.value

/**
 * Reading the slot here is what ties the dialog/sheet branch above to the effect stored by
 * setSheetContent.
 */
private fun getSheetContent(state: MutableState<LoginEffect?>) = state.value

/**
 * Setează sheet content
 */
private fun setSheetContent(state: MutableState<LoginEffect?>, effect: LoginEffect?) {
    // Overwrites any effect that has not yet been dismissed, so only the latest one is ever shown.
    state.value = effect
}

/**
 * Dismiss sheet - Dialog!
 */
private fun clearSheetContent(state: MutableState<LoginEffect?>) {
    // Setting null routes the when in LoginScreenContent to its empty branch, which removes
    // whatever was being shown.
    setSheetContent(state, null)
}
