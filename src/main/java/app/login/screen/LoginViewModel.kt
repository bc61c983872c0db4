/*
 * Drives the login screen: the UI passes LoginIntent values to handleIntent, which either edits
 * one of three field states (email, password, recovery email) through the text transformers or
 * starts a repository call. Login and password reset set showLoading first, run the call in
 * launchCoroutine, then clear loading inside runOnMain and report the outcome. Results leave
 * through two hot flows: LoginEvent values on events and one-off LoginEffect values on effects.
 * Every handler reads the latest state through getCurrentState and replaces it with a modified
 * copy.
 */
package app.login.screen

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.core.launchCoroutine
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import app.viewmodel2.BaseViewModel
import app.createaccount.transformers.EmailTextTransformer
import app.createaccount.transformers.PasswordTextTransformer
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.R
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.login_events.LoginError
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.error_handling.AppError
import ro.weldanix.ui.login.LoginState

/**
 * The one emailTextTransformer serves both the login email and the recovery email field, so both
 * follow the same rules; passwordTextTransformer serves only the password field.
 */
class LoginViewModel(
    private val userRepository: UserRepository,
    private val emailTextTransformer: EmailTextTransformer,
    private val passwordTextTransformer: PasswordTextTransformer,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<LoginState>(LoginState()) {

    val uiState = createUiState()
    
    /**
     * With replay 0, an event emitted while nothing collects is not kept for later collectors. The
     * one-slot extra buffer lets tryEmit succeed without suspending while a collector is still
     * busy; a further value arriving while that slot is full is not emitted, and the ignored
     * tryEmit result hides this.
     */
    private val mutableEvents = MutableSharedFlow<LoginEvent>(replay = 0, extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()
    
    /**
     * Same buffering rules as events, but this flow carries one-off UI effects (dialogs, snackbar,
     * copy notice) apart from navigation events.
     */
    private val mutableEffects = MutableSharedFlow<LoginEffect>(replay = 0, extraBufferCapacity = 1)
    val effects = mutableEffects.asSharedFlow()

    /**
     * Single entry point from the UI, with one handler for each LoginIntent subclass. Field edits
     * update state at once, while LoginClicked and RecoverPassword start coroutines whose results
     * arrive later as state, events or effects.
     */
    fun handleIntent(intent: LoginIntent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            is Start -> emitEvent(Started)
            is EmailChanged -> onEmailChanged(intent.text)
            is EmailFocusChanged -> onEmailFocusChanged(intent.focused)
            is ClearEmailField -> updateState(clearEmailField())
            is PasswordChanged -> onPasswordChanged(intent.text)
            is PasswordFocusChanged -> onPasswordFocusChanged(intent.focused)
            is ClearPasswordField -> updateState(clearPasswordField())
            is CopyEmailToRecover -> copyEmailToRecover()
            is RecoverEmailChanged -> onRecoverEmailChanged(intent.text)
            is RecoverEmailFocusChanged -> onRecoverEmailFocusChanged(intent.focused)
            is ClearRecoverEmailField -> updateState(clearRecoverEmailField())
            is RecoverPassword -> recoverPassword()
            is CreateAccountClicked -> emitEvent(NavigateToCreateAccount(RegistrationType.Default))
            is NavigateBackClicked -> emitEvent(NavigateBack)
            is LoginClicked -> login()
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }
    
    private fun emitEvent(event: LoginEvent) {
        mutableEvents.tryEmit(event)
    }
    
    private fun emitEffect(effect: LoginEffect) {
        mutableEffects.tryEmit(effect)
    }
    
    // Falls back to a default state when the current state is not a LoginState
    private fun getCurrentState(): LoginState {
        return uiState.value
    }
    
    /**
     * Empties the field, resets validation to Undetermined and keeps it focused so the user can
     * type again at once. Other field properties, such as an error message, keep their values. The
     * password and recovery clear functions below do the same for their fields, and handleIntent
     * passes the result to updateState.
     */
    private fun clearEmailField(): LoginState {
        val currentState = getCurrentState()
        return currentState.copy(
            emailInputFieldState = currentState.emailInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true
            )
        )
    }
    
    private fun clearPasswordField(): LoginState {
        val currentState = getCurrentState()
        return currentState.copy(
            passwordInputFieldState = currentState.passwordInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true
            )
        )
    }
    
    private fun clearRecoverEmailField(): LoginState {
        val currentState = getCurrentState()
        return currentState.copy(
            recoverEmailInputFieldState = currentState.recoverEmailInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true
            )
        )
    }

    /**
     * Fallback for login failures not matched in login's when: the throwable goes to analytics,
     * loading is cleared, and a generic invalid-credentials error dialog is emitted.
     */
    private fun handleLoginError(e: Throwable) {
        analyticsGateway.post(LoginError(e))
        resetLoading()
        emitEffect(
            ShowErrorDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(R.string.error_invalid_credentials_generic),
                )
            )
        )
    }

    /**
     * Clears loading and marks the email field invalid in one copy, so a single updateState covers
     * both. The message formats the typed email into the resource: for text "ab", "ab" becomes the
     * only argument of invalid_email_format.
     */
    private fun showInvalidEmail() {
        val currentState = getCurrentState()
        updateState(
            currentState.copy(
                showLoading = false,
                emailInputFieldState = currentState.emailInputFieldState.copy(
                    validState = ValidationState.Invalid,
                    isFocused = true,
                    errorMessage = DialogText.FormattedStringData(
                        resId = R.string.invalid_email_format,
                        args = listOf(currentState.emailInputFieldState.text),
                    ),
                ),
            )
        )
    }
    
    /**
     * Like showInvalidEmail, but the message takes no arguments, so the typed password never
     * appears in it.
     */
    private fun showInvalidPassword() {
        val currentState = getCurrentState()
        updateState(
            currentState.copy(
                showLoading = false,
                passwordInputFieldState = currentState.passwordInputFieldState.copy(
                    validState = ValidationState.Invalid,
                    isFocused = true,
                    errorMessage = DialogText.ResourceText(R.string.invalid_password_format),
                ),
            )
        )
    }

    /**
     * Clears loading before emitting, so showLoading is already false when the dialog effect goes
     * out. Unlike the user-not-found dialog, this one has a title.
     */
    private fun showTimestampError() {
        resetLoading()
        emitEffect(
            ShowTimestampDialog(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.timestamp_error),
                    message = DialogText.ResourceText(R.string.timestamp_error_description),
                    positiveButtonText = DialogText.ResourceText(R.string.dialog_button_ok)
                )
            )
        )
    }
    
    /**
     * The positive button uses the create-account label; what pressing it does is up to the
     * collector of ShowUserNotFoundDialog.
     */
    private fun showUserNotFound() {
        resetLoading()
        emitEffect(
            ShowUserNotFoundDialog(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    message = DialogText.ResourceText(R.string.user_not_found),
                    positiveButtonText = DialogText.ResourceText(R.string.create_account_button_text)
                )
            )
        )
    }

    private fun resetLoading() {
        updateState(getCurrentState().copy(showLoading = false))
    }
    
    private fun showLoading() {
        updateState(getCurrentState().copy(showLoading = true))
    }

    /**
     * Sets showLoading right away, then calls the repository inside launchCoroutine. Email and
     * password are read from the state inside the coroutine.
     */
    private fun login() {
        showLoading()
        launchCoroutine {
            try {
                userRepository.login(
                    getCurrentState().emailInputFieldState.text,
                    getCurrentState().passwordInputFieldState.text,
                )
                // On success, loading is cleared first, then SheetContentDetails is emitted.
                runOnMain {
                    resetLoading()
                    emitEvent(SheetContentDetails)
                }
            } catch (e: Throwable) {
                // Known AppError types get field errors or specific dialogs, and any other
                // throwable goes to handleLoginError. Each branch makes its UI update in
                // runOnMain, as the success path does.
                when (e) {
                    is AppError.InvalidEmail -> runOnMain { showInvalidEmail() }
                    is AppError.InvalidPassword -> runOnMain { showInvalidPassword() }
                    is AppError.UserNotFound -> runOnMain { showUserNotFound() }
                    is AppError.TimeStampCheckError -> runOnMain { showTimestampError() }
                    else -> runOnMain { handleLoginError(e) }
                }
            }
        }
    }

    /**
     * The transformer gets the current text and field state and returns the new field state. State
     * is read again at the update so only the email field is replaced.
     */
    private fun onEmailFocusChanged(focused: Boolean) {
        val updatedState = emailTextTransformer.onFocusChanged(
            currentText = getCurrentState().emailInputFieldState.text,
            focused = focused,
            currentState = getCurrentState().emailInputFieldState,
        )
        updateState(getCurrentState().copy(emailInputFieldState = updatedState))
    }

    private fun onEmailChanged(text: String) {
        val updatedState = emailTextTransformer.onTextChanged(
            text = text,
            currentState = getCurrentState().emailInputFieldState,
        )
        updateState(getCurrentState().copy(emailInputFieldState = updatedState))
    }

    /**
     * Builds a fresh recovery field from the login email. Text and validState carry over and the
     * field is focused, while other InputFieldState properties take their constructor defaults.
     * EmailCopied is emitted only after the state update.
     */
    private fun copyEmailToRecover() {
        val currentState = getCurrentState()
        val newState = InputFieldState(
            text = currentState.emailInputFieldState.text,
            validState = currentState.emailInputFieldState.validState,
            isFocused = true,
        )
        updateState(currentState.copy(recoverEmailInputFieldState = newState))
        emitEffect(EmailCopied)
    }

    private fun onPasswordFocusChanged(focused: Boolean) {
        val updatedState = passwordTextTransformer.onFocusChanged(
            currentText = getCurrentState().passwordInputFieldState.text,
            focused = focused,
            currentState = getCurrentState().passwordInputFieldState,
        )
        updateState(getCurrentState().copy(passwordInputFieldState = updatedState))
    }

    private fun onPasswordChanged(text: String) {
        val updatedState = passwordTextTransformer.onTextChanged(
            text = text,
            currentState = getCurrentState().passwordInputFieldState,
        )
        updateState(getCurrentState().copy(passwordInputFieldState = updatedState))
    }

    private fun onRecoverEmailFocusChanged(focused: Boolean) {
        val updatedState = emailTextTransformer.onFocusChanged(
            currentText = getCurrentState().recoverEmailInputFieldState.text,
            focused = focused,
            currentState = getCurrentState().recoverEmailInputFieldState,
        )
        updateState(getCurrentState().copy(recoverEmailInputFieldState = updatedState))
    }

    private fun onRecoverEmailChanged(text: String) {
        val updatedState = emailTextTransformer.onTextChanged(
            text = text,
            currentState = getCurrentState().recoverEmailInputFieldState
        )
        updateState(getCurrentState().copy(recoverEmailInputFieldState = updatedState))
    }

    /**
     * Same loading pattern as login. Success and failure both clear loading and show a snackbar
     * that differs only in its message, and the caught throwable is not posted to analytics.
     */
    private fun recoverPassword() {
        showLoading()
        launchCoroutine {
            try {
                // The recovery text is sent as stored in state, with no validity check before the
                // call.
                userRepository.resetPassword(getCurrentState().recoverEmailInputFieldState.text)
                runOnMain {
                    resetLoading()
                    emitEffect(
                        ShowSnackbar(
                            message = DialogText.ResourceText(R.string.reset_password_check_email)
                        )
                    )
                }
            } catch (e: Throwable) {
                runOnMain {
                    resetLoading()
                    emitEffect(
                        ShowSnackbar(
                            message = DialogText.ResourceText(R.string.reset_password_check_failed)
                        )
                    )
                }
            }
        }
    }
}
