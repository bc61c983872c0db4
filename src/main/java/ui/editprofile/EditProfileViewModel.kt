/*
 * Backs the edit-profile screen. On start it loads the stored user and profile picture in a
 * coroutine, formats the phone number, and writes the results into the state that uiState exposes.
 * Most view intents become one-shot effects on effectFlow, while lifecycle intents go to the base
 * lifecycle handler.
 */
package ui.editprofile

import androidx.lifecycle.Lifecycle
import app.viewmodel2.BaseViewModel
import app.core.PhoneNumberValidator
import app.core.launchCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.edit_profile.EditProfileState

class EditProfileViewModel(
    private val userRepository: UserRepository,
    private val phoneNumberUtils: PhoneNumberValidator,
) : BaseViewModel<EditProfileState>(initialState = EditProfileState()) {

    var uiState: StateFlow<EditProfileState> = createStateFlow()
        private set

    /**
     * There is no replay, so an effect emitted while nothing collects is lost. The one extra slot
     * lets tryEmit buffer a single effect for a slow collector, and a further effect is dropped.
     */
    private val effects = MutableSharedFlow<EditProfileEffect>(extraBufferCapacity = 1)
    val effectFlow: SharedFlow<EditProfileEffect> = effects.asSharedFlow()

    override fun onStart() {
        loadProfile()
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    fun handleIntent(intent: EditProfileIntent) {
        when (intent) {
            BackClick -> emit(NavigateBackEffect)
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            ProfilePictureClick -> emit(EditProfilePictureEffect)
            NameClick -> emit(EditNameEffect)
            PhoneClick -> emit(EditPhoneEffect)
            EmailClick -> emit(EditEmailEffect)
            PasswordClick -> emit(EditPasswordEffect)
        }
    }

    private fun loadProfile() {
        launchCoroutine {
            // If there is no local user, the load ends with an exception instead of filling the
            // state.
            val user = userRepository.getLocalUser()
                ?: throw IllegalStateException("User was null when loading EditProfile screen state")

            val profilePicture = userRepository.getProfilePicture()
            val phoneNumber = normalizePhone(user.phoneCountryPrefix, user.phoneNumber)

            // The new state is a copy of the current one, so only these five fields change.
            runOnMain {
                setState(
                    currentState().copy(
                        profilePictureBitmap = profilePicture,
                        firstName = user.firstName,
                        lastName = user.lastName,
                        phoneNumber = phoneNumber,
                        email = user.email
                    )
                )
            }
        }
    }

    private fun normalizePhone(phoneCountryPrefix: String, phone: String): String {
        // If the number cannot be parsed, the raw number is kept unchanged. Otherwise it is
        // reformatted in national style.
        val parsed = phoneNumberUtils.toE164(phone, phoneCountryPrefix) ?: return phone
        return phoneNumberUtils.formatNational(phone, parsed)
    }

    private fun currentState(): EditProfileState {
        return stateFlow.value as? EditProfileState ?: EditProfileState()
    }

    private fun emit(effect: EditProfileEffect) {
        effects.tryEmit(effect)
    }

}
