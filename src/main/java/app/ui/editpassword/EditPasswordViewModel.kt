/*
 * Drives the edit-password screen in an intent-to-state style. handleIntent sends each intent to a
 * handler, which builds a new EditPasswordState by copying getCurrentState() and passing it to
 * updateState. One-off navigation goes out through the effects flow and error dialogs through the
 * events flow. On submit, the two fields are compared first. If they match, loading is shown and a
 * coroutine loads the local user and saves the new password. On the main thread it then clears
 * loading and navigates back, or reports the error.
 */
package app.ui.editpassword

import app.createaccount.transformers.PasswordTextTransformer
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.core.launchCoroutine
import app.ui.addresssearch.ValidationState
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.profile.EditPasswordError
import ro.weldanix.analytics.api.events.profile.NoLocalUserError
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.edit_password.EditPasswordState

class EditPasswordViewModel(
    private val userRepository: UserRepository,
    private val analyticsGateway: AnalyticsGateway,
    private val passwordTextTransformer: PasswordTextTransformer,
) : BaseViewModel<EditPasswordState>(EditPasswordState()) {

    var viewState = observeState()
        private set

    /**
     * With no replay and a buffer of one, tryEmit does not suspend. With no collector the value is
     * simply lost, and once one value is waiting for a slow collector, further ones are dropped.
     */
    private val mutableEffects = MutableSharedFlow<EditPasswordEffect>(extraBufferCapacity = 1)
    val effects = mutableEffects.asSharedFlow()

    private val mutableEvents = MutableSharedFlow<EditPasswordEvent>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    fun handleIntent(intent: EditPasswordIntent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(event = intent.event)
            is PasswordChanged -> onPasswordChanged(text = intent.value)
            is TogglePasswordVisibility -> togglePasswordVisibility(isVisible = intent.visible)
            ResetPassword -> resetPassword()
            is ConfirmPasswordChanged -> onConfirmPasswordChanged(text = intent.value)
            is ToggleConfirmPasswordVisibility -> {
                toggleConfirmPasswordVisibility(
                    isVisible = intent.visible
                )
            }

            ResetConfirmedPassword -> resetConfirmedPassword()

            // Back changes no state; it only asks the screen to navigate.
            BackClicked -> { emitEffect(effect = NavigateBack) }
            SubmitPassword -> {
                submitPasswordChange()
            }
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    private fun submitPasswordChange() {
        // The raw field texts are compared exactly. For example, "abc1" against "abc2" marks the
        // confirm field Invalid, focuses it and shows the mismatch message. It returns without
        // showing loading or starting the coroutine.
        val newPassword = getCurrentState().passwordInputFieldState.text

        if (newPassword != getCurrentState().confirmedPasswordInputFieldState.text) {
            updateState(
                getCurrentState().copy(
                    confirmedPasswordInputFieldState = getCurrentState()
                        .confirmedPasswordInputFieldState.copy(
                            validState = ValidationState.Invalid,
                            isFocused = true,
                            errorMessage = DialogText.ResourceText(app.R.string.password_mismatch_message)
                        )
                )
            )
            return
        }

        // Loading is turned on before launching, so it covers both repository calls.
        updateState(getCurrentState().copy(showLoading = true))

        launchCoroutine {
            val currentUser = userRepository.getLocalUser()

            // With no local user, analytics is posted and the screen navigates back;
            // updateUserPassword is never called.
            if (currentUser == null) {
                handleNoLocalUser()
                return@launchCoroutine
            }
            try {
                // The new password travels as a copy of the stored user with only the password
                // replaced.
                userRepository.updateUserPassword(
                    user = currentUser.copy(
                        password = newPassword
                    )
                )

                // State updates and effects go through runOnMain after the repository call.
                runOnMain {
                    updateState(getCurrentState().copy(showLoading = false))
                    emitEffect(effect = NavigateBack)
                }
            } catch (throwable: Throwable) {
                // Any throwable from the password update ends up here. handleError posts
                // analytics, clears loading and shows the generic error dialog.
                runOnMain {
                    handleError(throwable)
                }

            }
        }
    }

    private fun onPasswordChanged(text: String) {
        // The transformer computes the whole new field state from the typed text and the field's
        // current state.
        val updatedInputFieldState = passwordTextTransformer.onTextChanged(
            text = text,
            currentState = getCurrentState().passwordInputFieldState
        )

        updateState(
            getCurrentState().copy(
                passwordInputFieldState = updatedInputFieldState
            )
        )
    }

    private fun togglePasswordVisibility(isVisible: Boolean) {
        val currentTextValue = getCurrentState().passwordInputFieldState.text
        // The visibility flag is passed to the transformer as its focused argument, together with
        // the field's current text and state.
        val updatedInputFieldState = passwordTextTransformer.onFocusChanged(
            currentText = currentTextValue,
            focused = isVisible,
            currentState = getCurrentState().passwordInputFieldState
        )
        updateState(
            getCurrentState().copy(
                passwordInputFieldState = updatedInputFieldState
            )
        )
    }

    private fun onConfirmPasswordChanged(text: String) {
        val updatedInputFieldState = passwordTextTransformer.onTextChanged(
            text = text,
            currentState = getCurrentState().confirmedPasswordInputFieldState
        )

        updateState(
            getCurrentState().copy(
                confirmedPasswordInputFieldState = updatedInputFieldState
            )
        )
    }

    private fun toggleConfirmPasswordVisibility(isVisible: Boolean) {
        val currentTextValue = getCurrentState().confirmedPasswordInputFieldState.text
        val updatedInputFieldState = passwordTextTransformer.onFocusChanged(
            currentText = currentTextValue,
            focused = isVisible,
            currentState = getCurrentState().confirmedPasswordInputFieldState
        )
        updateState(
            getCurrentState().copy(
                confirmedPasswordInputFieldState = updatedInputFieldState
            )
        )
    }

    private fun resetPassword() {
        // Clears the text, resets validation to Undetermined and keeps focus on the field; the
        // confirm field is untouched.
        val oldOne = getCurrentState().passwordInputFieldState
        updateState(
            getCurrentState().copy(
                passwordInputFieldState = oldOne.copy(
                    text = "",
                    validState = ValidationState.Undetermined,
                    isFocused = true
                )
            )
        )
    }

    private fun resetConfirmedPassword() {
        // Same as resetPassword, but only for the confirm field.
        val oldOne = getCurrentState().confirmedPasswordInputFieldState
        updateState(
            getCurrentState().copy(
                confirmedPasswordInputFieldState = oldOne.copy(
                    text = "",
                    validState = ValidationState.Undetermined,
                    isFocused = true
                )
            )
        )
    }

    private fun emitEffect(effect: EditPasswordEffect) {
        mutableEffects.tryEmit(effect)
    }

    private fun emitEvent(event: EditPasswordEvent) {
        mutableEvents.tryEmit(event)
    }

    private suspend fun handleNoLocalUser() {
        analyticsGateway.post(
            event = NoLocalUserError(
                error = IllegalStateException("No local user found."),
                subSource = "EDIT_PASSWORD",
            )
        )
        // Unlike the success path, this emit is not wrapped in runOnMain.
        emitEffect(effect = NavigateBack)
    }

    private fun handleError(e: Throwable) {
        // Order here is analytics first, then loading off, then a dialog on the events flow rather
        // than the effects flow.
        analyticsGateway.post(event = EditPasswordError(e))
        updateState(getCurrentState().copy(showLoading = false))
        emitEvent(
            event = ShowDialog(
                dialogArgs = DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(resId = app.R.string.something_went_wrong_generic_error)
                )
            )
        )
    }

    /**
     * If the flow holds anything other than an EditPasswordState, a fresh default state is
     * returned. Any copy built from it would then start from empty fields.
     */
    private fun getCurrentState(): EditPasswordState =
        stateFlow.value as? EditPasswordState ?: EditPasswordState()
}
