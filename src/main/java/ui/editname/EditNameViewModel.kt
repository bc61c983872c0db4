/*
 * Backs a screen for editing the user's first and last name, keeping the screen's state in the
 * base view model and sending one-off navigation events and error messages on two separate shared
 * flows. On creation it loads the local user and fills both fields, marked valid. After that, each
 * UI action arrives as an intent through onIntent and changes one field through its text
 * transformer. Submitting copies the field texts onto a freshly fetched local user and saves it.
 * Success navigates back, a first-name length error marks that field invalid, and any other
 * failure is logged to analytics and shown as a generic error dialog.
 */
package ui.editname

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.ui.addresssearch.ValidationState
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.profile.EditNameError
import ro.weldanix.analytics.api.events.profile.NoLocalUserError
import ro.weldanix.base.domain.model.User
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.error_handling.AppError
import ro.weldanix.ui.edit_name.EditNameState
import ro.weldanix.R
import app.createaccount.transformers.FirstNameTextTransformer
import app.createaccount.transformers.LastNameTextTransformer

class EditNameViewModel(
    private val userRepository: UserRepository,
    private val firstNameTextTransformer: FirstNameTextTransformer,
    private val lastNameTextTransformer: LastNameTextTransformer,
    private val analyticsGateway: AnalyticsGateway
) : BaseViewModel<EditNameState>(EditNameState()) {
    /**
     * The state flow is built once from the base view model. Every change below goes through
     * setState, so this is never reassigned here.
     */
    var uiState: StateFlow<EditNameState> = createUiState()
        private set

    /**
     * There is no replay, so an event reaches only collectors that are subscribed when it is
     * emitted. The one-slot extra buffer lets tryEmit succeed while one item is still waiting for
     * a slow collector.
     */
    private val mutableEvents = MutableSharedFlow<NavigationEvent>(
        extraBufferCapacity = 1
    )
    private val events = mutableEvents.asSharedFlow()

    private val mutableEffects = MutableSharedFlow<EditNameMessage>(
        extraBufferCapacity = 1
    )
    private val effects = mutableEffects.asSharedFlow()

    init {
        loadUser()
    }

    /**
     * When the base flow holds null, this falls back to a fresh default state, so the copy calls
     * below always have a state to build on.
     */
    private fun currentState(): EditNameState = stateFlow.value ?: EditNameState()

    /**
     * Logs the failure before changing state. Only showLoading is turned off, so both fields keep
     * their text and validation for a retry.
     */
    private fun handleError(e: Throwable) {
        analyticsGateway.post(
            EditNameError(e)
        )
        setState(
            currentState().copy(
                showLoading = false,
            )
        )
        emitEffect(
            effect = ErrorMessage(
                DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(R.string.all_unknownError),
                )
            )
        )
    }

    /**
     * No state is changed here. The screen is simply sent back, whether this runs during the
     * initial load or during submit.
     */
    private suspend fun onLocalUserMissing() {
        analyticsGateway.post(
            NoLocalUserError(
                error = IllegalStateException("Local user not found."),
                subSource = "EDIT_NAME"
            )
        )
        emitEvent(NavigationEvent.NavigateBack)
    }

    /**
     * Empties the field and marks it Undetermined rather than Invalid. It keeps focus on the field
     * so the user can type again at once.
     */
    private fun clearFirstName() {
        setState(
            currentState().copy(
                firstNameInputFieldState = currentState().firstNameInputFieldState.copy(
                    text = "",
                    validState = ValidationState.Undetermined,
                    isFocused = true,
                )
            )
        )
    }

    private fun clearLastName() {
        setState(
            currentState().copy(
                lastNameInputFieldState = currentState().lastNameInputFieldState.copy(
                    text = "",
                    validState = ValidationState.Undetermined,
                    isFocused = true,
                )
            )
        )
    }

    /**
     * The transformer receives the current text and field state and returns a whole new field
     * state. That result replaces the old one instead of being merged into it.
     */
    private fun onFirstNameFocusChanged(focused: Boolean) {
        val newTransformInputFieldState = firstNameTextTransformer.onFocusChanged(
            currentText = currentState().firstNameInputFieldState.text,
            focused = focused,
            currentState = currentState().firstNameInputFieldState,
        )
        setState(
            currentState().copy(
                firstNameInputFieldState = newTransformInputFieldState,
            )
        )
    }

    private fun onFirstNameChanged(name: String) {
        val newTransformInputFieldState = firstNameTextTransformer.onTextChanged(
            text = name,
            currentState = currentState().firstNameInputFieldState,
        )
        setState(
            currentState().copy(
                firstNameInputFieldState = newTransformInputFieldState,
            )
        )
    }

    private fun onLastNameFocusChanged(focused: Boolean) {
        val newTransformInputFieldState = lastNameTextTransformer.onFocusChanged(
            currentText = currentState().lastNameInputFieldState.text,
            focused = focused,
            currentState = currentState().lastNameInputFieldState,
        )
        setState(
            currentState().copy(
                lastNameInputFieldState = newTransformInputFieldState,
            )
        )
    }

    private fun onLastNameChanged(name: String) {
        val newTransformInputFieldState = lastNameTextTransformer.onTextChanged(
            text = name,
            currentState = currentState().lastNameInputFieldState,
        )
        setState(
            currentState().copy(
                lastNameInputFieldState = newTransformInputFieldState,
            )
        )
    }

    /**
     * Loading is shown before the coroutine starts, so the indicator appears even if the
     * repository call is slow.
     */
    private fun submit() {
        setState(
            currentState().copy(
                showLoading = true,
            )
        )
        launchCoroutine {
            val localUser = userRepository.getLocalUser()
            // A missing user ends the submit here, with nothing saved.
            if (localUser == null) {
                onLocalUserMissing()
                return@launchCoroutine
            }
            // The field texts are read after the repository call returns. Edits made while that
            // call was running are therefore included in the saved user.
            val updatedUser = localUser.copy(
                firstName = currentState().firstNameInputFieldState.text,
                lastName = currentState().lastNameInputFieldState.text,
            )

            try {
                userRepository.updateUser(updatedUser)
                // After a successful save, loading stays shown for a further 500 ms before it is
                // cleared and the screen navigates back.
                delay(500L)
                runOnMain {
                    resetState()
                    emitEvent(NavigationEvent.NavigateBack)
                }
            } catch (e: Throwable) {
                // Only this error type is mapped onto the first-name field. It skips analytics and
                // the dialog. Every other throwable takes the generic error path.
                if (e is AppError.FirstNameLengthInvalid) {
                    runOnMain {
                        markFirstNameInvalid()
                    }
                } else {
                    runOnMain { handleError(e) }
                }
            }
        }
    }

    private fun resetState() {
        setState(currentState().copy(showLoading = false))
    }

    /**
     * Turns off loading, refocuses the first-name field and attaches the invalid-input message.
     * The last-name field is left untouched.
     */
    private fun markFirstNameInvalid() {
        setState(
            currentState().copy(
                showLoading = false,
                firstNameInputFieldState = currentState().firstNameInputFieldState.copy(
                    validState = ValidationState.Invalid,
                    isFocused = true,
                    errorMessage = DialogText.ResourceText(R.string.all_invalidInput)
                )
            )
        )
    }

    /**
     * The stored names are kept in existingFirstName and existingLastName, separately from the
     * editable text. Both fields start as Valid because the names were already accepted before.
     */
    private fun applyLoadedUser(user: User) {
        setState(
            currentState().copy(
                existingFirstName = user.firstName,
                existingLastName = user.lastName,
                firstNameInputFieldState = currentState().firstNameInputFieldState.copy(
                    text = user.firstName,
                    validState = ValidationState.Valid,
                ),
                lastNameInputFieldState = currentState().lastNameInputFieldState.copy(
                    text = user.lastName,
                    validState = ValidationState.Valid,
                ),
            )
        )
    }

    /**
     * This is public, so it can be called again to reload. Each call reads the local user afresh
     * and overwrites both fields with the stored names.
     */
    fun loadUser() {
        launchCoroutine {
            val localUser = userRepository.getLocalUser()
            if (localUser != null) {
                runOnMain {
                    applyLoadedUser(localUser)
                }
            } else {
                onLocalUserMissing()
            }
        }
    }

    /**
     * tryEmit does not suspend, so events can be sent from plain, non-suspending handlers such as
     * onIntent.
     */
    private fun emitEvent(event: NavigationEvent) {
        mutableEvents.tryEmit(event)
    }

    private fun emitEffect(effect: EditNameMessage) {
        mutableEffects.tryEmit(effect)
    }

    fun getEvents(): SharedFlow<NavigationEvent> = events

    fun getEffects(): SharedFlow<EditNameMessage> = effects

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    /**
     * This is the single entry point for UI actions. Each intent maps to exactly one handler. Back
     * and submit reach navigation directly or through the save flow.
     */
    fun onIntent(intent: EditNameIntent) {
        when (intent) {
            BackClicked -> emitEvent(NavigationEvent.NavigateBack)
            is LifecycleChanged -> onLifecycleEvent(intent.event)
            is FirstNameChanged -> onFirstNameChanged(intent.text)
            is FirstNameFocusChanged -> onFirstNameFocusChanged(intent.focused)
            ClearFirstNameClicked -> clearFirstName()
            is LastNameChanged -> onLastNameChanged(intent.text)
            is LastNameFocusChanged -> onLastNameFocusChanged(intent.focused)
            ClearLastNameClicked -> clearLastName()
            SubmitClicked -> submit()
        }
    }
}
