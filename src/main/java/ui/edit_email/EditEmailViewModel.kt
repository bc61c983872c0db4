/*
 * Backs the edit-email screen. loadUser, started from init, fills the field with the stored
 * address. consumeIntent turns each intent into a new EditEmailState, an effect or a submit.
 * submit checks the trimmed text, then saves a copy of the stored user with the new address and
 * goes back, or shows an error. Repository calls run in launchCoroutine, which changes state only
 * inside runOnMain. Both outgoing flows have no replay, so anything emitted while nothing collects
 * is dropped.
 */
package ui.edit_email

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.core.launchCoroutine
import app.createaccount.transformers.EmailTextTransformer
import app.ui.addresssearch.ValidationState
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.R
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.profile.EditEmailError
import ro.weldanix.analytics.api.events.profile.NoLocalUserError
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.edit_email.EditEmailState

/**
 * Edit email: the field starts with the stored address; a new, valid address is sent with the rest
 * of the stored user, as the edit-name screen sends the names.
 */
class EditEmailViewModel(
    private val userRepository: UserRepository,
    private val emailTextTransformer: EmailTextTransformer,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<EditEmailState>(EditEmailState()) {

    val uiState: StateFlow<EditEmailState> = createUiState()

    /**
     * One spare slot lets tryEmit succeed for one pending effect while a collector is busy. A
     * second pending one is dropped, and tryEmit returns false.
     */
    private val mutableEffects = MutableSharedFlow<EditEmailEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<EditEmailEffect> = mutableEffects.asSharedFlow()

    /**
     * Kept apart from effects, so an error dialog and a back navigation never compete for the same
     * slot.
     */
    private val mutableErrors = MutableSharedFlow<EditEmailErrorEffect>(extraBufferCapacity = 1)
    val errors: SharedFlow<EditEmailErrorEffect> = mutableErrors.asSharedFlow()

    init {
        loadUser()
    }

    /**
     * Falls back to a default state while the base class's flow still holds null.
     */
    private fun currentState(): EditEmailState = stateFlow.value ?: EditEmailState()

    fun consumeIntent(intent: EditEmailIntent) {
        // On text and focus changes, the transformer gets the previous field state and returns the
        // whole new one. The focus case passes the current text unchanged.
        when (intent) {
            is LifecycleEventIntent -> onLifecycleEvent(intent.event)
            NavigateBackIntent -> mutableEffects.tryEmit(NavigateBackEffect)
            is EmailChangedIntent -> setState(
                currentState().copy(
                    emailInputFieldState = emailTextTransformer.onTextChanged(
                        intent.email,
                        currentState().emailInputFieldState,
                    ),
                ),
            )
            is EmailFocusChangedIntent -> setState(
                currentState().copy(
                    emailInputFieldState = emailTextTransformer.onFocusChanged(
                        currentState().emailInputFieldState.text,
                        intent.focused,
                        currentState().emailInputFieldState,
                    ),
                ),
            )
            // Clearing resets validation to Undetermined and keeps focus, so the user can type
            // again at once. The old error message is replaced with DialogText.EmptyStringData.
            ClearEmailIntent -> setState(
                currentState().copy(
                    emailInputFieldState = currentState().emailInputFieldState.copy(
                        text = "",
                        validState = ValidationState.Undetermined,
                        isFocused = true,
                        errorMessage = DialogText.EmptyStringData,
                    ),
                ),
            )
            SubmitEmailIntent -> submit()
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    private fun loadUser() {
        launchCoroutine {
            val user = userRepository.getLocalUser()
            runOnMain {
                // Without a stored user, the screen logs NoLocalUserError and closes.
                if (user == null) {
                    onLocalUserMissing()
                } else {
                    // The remembered address and the field both get the stored email, and the
                    // field is marked Valid without asking the transformer.
                    setState(
                        currentState().copy(
                            existentUserEmail = user.email,
                            emailInputFieldState = currentState().emailInputFieldState.copy(
                                text = user.email,
                                validState = ValidationState.Valid,
                            ),
                        ),
                    )
                }
            }
        }
    }

    private fun submit() {
        val email = currentState().emailInputFieldState.text.trim()
        // An address the transformer does not accept is shown as invalid on the field, and nothing
        // is sent.
        val checked = emailTextTransformer.onFocusChanged(email, false, currentState().emailInputFieldState)
        if (!checked.isValid) {
            setState(currentState().copy(emailInputFieldState = checked))
            return
        }
        // The spinner is cleared on success and in handleError.
        setState(currentState().copy(showLoading = true))
        launchCoroutine {
            // Read again rather than reused from loadUser, so the update starts from the copy
            // stored now.
            val user = userRepository.getLocalUser()
            if (user == null) {
                runOnMain { onLocalUserMissing() }
                return@launchCoroutine
            }
            try {
                userRepository.updateUser(user.copy(email = email))
                runOnMain {
                    // existentUserEmail takes the saved address before the screen is asked to go
                    // back.
                    setState(currentState().copy(showLoading = false, existentUserEmail = email))
                    mutableEffects.tryEmit(NavigateBackEffect)
                }
            } catch (e: Throwable) {
                // Any Throwable caught here is logged and shown through handleError, inside
                // runOnMain.
                runOnMain { handleError(e) }
            }
        }
    }

    private fun onLocalUserMissing() {
        // The event names this screen through subSource "EDIT_EMAIL" and wraps a new
        // IllegalStateException.
        analyticsGateway.post(
            NoLocalUserError(
                error = IllegalStateException("Local user not found."),
                subSource = "EDIT_EMAIL",
            ),
        )
        mutableEffects.tryEmit(NavigateBackEffect)
    }

    private fun handleError(e: Throwable) {
        // Logs the failure, stops the spinner and emits a generic error dialog on the errors flow,
        // not on effects.
        analyticsGateway.post(EditEmailError(e))
        setState(currentState().copy(showLoading = false))
        mutableErrors.tryEmit(
            UnitError(
                DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(R.string.all_unknownError),
                ),
            ),
        )
    }
}
