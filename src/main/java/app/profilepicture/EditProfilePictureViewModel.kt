/*
 * Drives the edit profile picture screen. It loads the stored picture from UserRepository when
 * constructed, then turns each ProfileIntent into a state change, a navigation update or an error
 * dialog. State is held by BaseViewModel and exposed as uiState. Save and delete first show
 * loading, wait 500 ms, call the repository in a coroutine and then reload the picture, which
 * clears loading. Navigation and dialogs go out through two shared flows with a one-slot buffer.
 */
package app.profilepicture

import android.net.Uri
import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.R
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.edit_profile_picture.EditProfilePictureState

class EditProfilePictureViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel<EditProfilePictureState>(
    initialState = EditProfilePictureState()
) {

    /**
     * Runs at init and after each successful save or delete. The update is applied through
     * runOnMain, and copy keeps other fields while setting the bitmap and clearing showLoading.
     */
    fun loadProfilePicture() {
        launchCoroutine {
            val imageBitmap = userRepository.getProfilePicture()
            runOnMain {
                updateState(getCurrentState().copy(showLoading = false, profilePictureBitmap = imageBitmap))
            }
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    private fun deleteProfilePicture() {
        // Loading is set before the coroutine starts, so progress shows at once. On success it
        // stays set until loadProfilePicture writes the new state.
        updateState(getCurrentState().copy(showLoading = true))
        launchCoroutine {
            try {
                delay(500)
                userRepository.deleteProfilePicture()
                loadProfilePicture()
            } catch (e: Exception) {
                runOnMain {
                    updateState(getCurrentState().copy(showLoading = false))
                    emitError()
                }
            }
        }
    }

    /**
     * Follows the same steps as delete, passing the picked image URI to the repository.
     */
    private fun saveProfilePicture(imageUri: Uri) {
        updateState(getCurrentState().copy(showLoading = true))
        launchCoroutine {
            try {
                delay(500)
                userRepository.saveProfilePicture(imageUri)
                loadProfilePicture()
            } catch (e: Exception) {
                runOnMain {
                    updateState(getCurrentState().copy(showLoading = false))
                    emitError()
                }
            }
        }
    }

    /**
     * Only the type and the button label are given, so every other DialogArgs field takes its
     * default.
     */
    private fun emitError() {
        emitEffect(
            ProfileEffect.ShowDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    positiveButtonText = DialogText.ResourceText(R.string.error_button_text)
                )
            )
        )
    }

    var uiState: StateFlow<EditProfilePictureState> = observeState()
        private set

    /**
     * Replay is zero, so a value emitted while nothing collects is lost. With a slow collector,
     * one value waits in the buffer, and tryEmit returns false and drops any further value.
     */
    private val updatesMutable = MutableSharedFlow<ProfileUpdate>(extraBufferCapacity = 1)
    val updates: SharedFlow<ProfileUpdate> = updatesMutable.asSharedFlow()

    private val effectsMutable = MutableSharedFlow<ProfileEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<ProfileEffect> = effectsMutable.asSharedFlow()

    /**
     * Runs after the fields above are set, so the first load starts as soon as construction
     * finishes.
     */
    init {
        loadProfilePicture()
    }

    private fun emitUpdate(update: ProfileUpdate) {
        updatesMutable.tryEmit(update)
    }

    private fun emitEffect(effect: ProfileEffect) {
        effectsMutable.tryEmit(effect)
    }

    /**
     * Falls back to a new default state when the value held by stateFlow is not an
     * EditProfilePictureState.
     */
    private fun getCurrentState(): EditProfilePictureState {
        return stateFlow.value as? EditProfilePictureState ?: EditProfilePictureState()
    }

    /**
     * OnLifecycleEvent is declared in its own file but extends ProfileIntent, so it is routed here
     * as well.
     */
    fun handleIntent(intent: ProfileIntent) {
        when (intent) {
            is ProfileIntent.ImagePicked -> saveProfilePicture(intent.uri)
            ProfileIntent.Delete -> deleteProfilePicture()
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            // Closing only asks the UI to leave the screen.
            ProfileIntent.Close -> emitUpdate(ProfileUpdate.NavigateBack)
        }
    }
}
