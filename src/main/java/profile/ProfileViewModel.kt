/*
 * Drives the profile screen by turning UI intents into state updates, analytics posts and one-shot
 * events. Everything enters through dispatchIntent, which routes each intent to a private handler.
 * Screen data is gathered in loadProfile, which runs on start and again after each successful
 * favorite deletion, and buildProfileState turns it into ProfileState. Navigation-style events go
 * out on effectsFlow, and dialogs and bottom sheets go out on sheetsFlow. Both are hot flows
 * without replay, so the UI must be collecting when an event is emitted or the event is lost.
 */
package profile

import ro.weldanix.R
import android.graphics.Bitmap

import androidx.lifecycle.Lifecycle

import app.viewmodel2.BaseViewModel
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.analytics.DialogText.ResourceText
import app.core.PhoneNumberValidator
import app.core.launchCoroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.DeleteAddressError
import ro.weldanix.analytics.api.events.slo_events.FavoriteLocationInteractionEvent
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.FavoriteAddressesModel
import ro.weldanix.base.domain.model.Language
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.User
import ro.weldanix.base.helpers.LanguagePreferenceHelper
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.use_cases.LogoutUserUseCase
import ro.weldanix.ui.profile.EditFavoriteLocationBottomSheetState
import ro.weldanix.ui.profile.ProfileState

class ProfileViewModel(
    private val userRepository: UserRepository,
    private val addressRepository: AddressRepository,
    private val getLanguagePreference: LanguagePreferenceHelper,
    private val logOutUser: LogoutUserUseCase,
    private val phoneNumberUtils: PhoneNumberValidator,
    private val analyticsGateway: AnalyticsGateway
) : BaseViewModel<ProfileState>(ProfileState()) {

    /**
     * Holds the profile load in progress so that a newer load can cancel it, which leaves only the
     * latest load able to write state.
     */
    private var loadJob: Job? = null

    /**
     * With no replay, a collector that subscribes late never sees earlier effects. The single
     * extra buffer slot lets tryEmit succeed without suspending while a collector is busy. A
     * second pending effect is dropped.
     */
    private val mutableEffects = MutableSharedFlow<ProfileEffect>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val effectsFlow: SharedFlow<ProfileEffect> = mutableEffects.asSharedFlow()

    /**
     * Kept apart from effects so that dialogs and sheets are collected on their own stream, with
     * the same no-replay, one-slot buffering.
     */
    private val mutableSheets = MutableSharedFlow<ProfileSheet>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val sheetsFlow: SharedFlow<ProfileSheet> = mutableSheets.asSharedFlow()


    override var stateFlow: StateFlow<ProfileState> = createStateFlow()
        private set

    /**
     * Routes each intent to one handler. Object intents are matched by equality, and intents that
     * carry data are matched by type and unpacked.
     */
    fun dispatchIntent(intent: ProfileIntent) {
        when (intent) {
            is AddressPickIntent -> onAddressPicked(intent.address)
            AddFavoriteHomeClickedIntent -> onAddHomeAddress()
            AddFavoriteOtherClickedIntent -> onAddOtherAddress()
            AddFavoriteWorkClickedIntent -> onAddWorkAddress()
            is DeleteFavoriteIntent -> deleteFavoriteAddress(intent.address)
            is SelectFavoriteIntent -> selectFavorite(intent.address)
            is ShowEditFavoriteIntent -> showEditFavoriteSheet(intent.address)
            is ShowEditFavoriteExpandedIntent -> showEditFavoriteSheetExpanded(intent.address)
            is ShowEditFavoriteCollapsedIntent -> showEditFavoriteSheetCollapsed(intent.address)
            PlaceOrderIntent -> emitEffect(PlaceOrderEffect)
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            PaymentsIntent -> emitEffect(PaymentsEffect)
            LogoutClickedIntent -> showLogoutConfirmation()
            LogoutIntent -> logout()
            OpenCampaignIntent -> emitEffect(OpenCampaignEffect)
        }
    }

    /**
     * Hands the event to the base class. The profile load itself starts in onStart below.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.handleLifecycleEvent(event)
    }

    override fun onStart() {
        this.loadProfile()
    }

    /**
     * Handles profile data loading in a coroutine. Cancels if already previously launched.
     */
    private fun loadProfile() {
        // Cancelling first keeps overlapping loads, such as a start followed by a reload after
        // deletion, from racing and writing stale state.
        loadJob?.cancel()

        loadJob = launchCoroutine {
            // With no local user this throws, so nothing after it runs and the state is left
            // unchanged.
            val user: User = userRepository.getLocalUser()
                ?: error("User was null when loading Profile screen state")

            val profileImage = userRepository.getProfilePicture()

            val appLanguage = getLanguagePreference()

            // If fetching favorites fails, an empty model with no home, no work and no other
            // addresses is used, so the user details still render.
            val favoriteAddresses = try {
                addressRepository.fetchFavoriteAddressesWithPreSets()
            } catch (_: Throwable) {
                FavoriteAddressesModel(null, null, emptyList())
            }

            // State is written on the main thread, after all the data has been gathered.
            runOnMain {
                updateState(
                    buildProfileState(
                        user,
                        favoriteAddresses,
                        profileImage,
                        appLanguage
                    )
                )
            }
        }
    }

    private fun emitEffect(effect: ProfileEffect) {
        mutableEffects.tryEmit(effect)
    }

    private fun emitSheet(sheet: ProfileSheet) {
        mutableSheets.tryEmit(sheet)
    }


    /**
     * Builds the screen state.
     */
    fun buildProfileState(
        user: User,
        favoriteAddressesModel: FavoriteAddressesModel,
        bitmap: Bitmap?,
        language: Language
    ): ProfileState {

        val phoneNumber = formatPhoneNumber(
            user.phoneCountryPrefix,
            user.phoneNumber
        )

        // Copying the current state keeps every field that is not listed here at its previous
        // value.
        return currentState().copy(
            firstLastName = "${user.firstName} ${user.lastName}",
            profilePictureBitmap = bitmap,
            phoneNumber = phoneNumber,
            email = user.email,
            homeAddress = favoriteAddressesModel.homeAddress,
            workAddress = favoriteAddressesModel.workAddress,
            otherAddresses = favoriteAddressesModel.otherAddresses,
            languagePreferenceNameResId = language.name
        )
    }

    /**
     * Converts the number to E.164 using the prefix, then formats it for national display. If the
     * conversion yields null, the raw number is returned unchanged.
     */
    private fun formatPhoneNumber(prefix: String, rawNumber: String): String {
        return phoneNumberUtils.toE164(rawNumber, prefix)?.let { e164 ->
            phoneNumberUtils.formatNational(rawNumber, e164)
        } ?: rawNumber
    }

    /**
     * Returns the current screen state, or a default one when none is available.
     */
    private fun currentState(): ProfileState = (stateFlow.value as? ProfileState) ?: ProfileState()

    /**
     * Reuses the picked address's own preset type, so a home or work pick stays typed.
     */
    private fun onAddressPicked(
        address: Address,
    ) {
        emitEffect(
            AddFavoriteLocationEffect(
                address = address,
                preSetFavoriteAddressType = address.preSetFavoriteAddressType,
            )
        )
    }

    /**
     * Posts the interaction event before opening the add flow preset to home.
     */
    private fun onAddHomeAddress() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("PROFILE"))
        emitEffect(
            AddFavoriteLocationEffect(
                preSetFavoriteAddressType = PreSetFavoriteAddressType.HOME,
            )
        )
    }

    private fun onAddWorkAddress() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("PROFILE"))
        emitEffect(
            AddFavoriteLocationEffect(
                preSetFavoriteAddressType = PreSetFavoriteAddressType.WORK,
            )
        )
    }

    private fun onAddOtherAddress() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("PROFILE"))

        // When the current state already holds 10 other addresses, an error dialog is shown
        // instead of the add flow.
        if (currentState().otherAddresses.size == 10) {
            emitSheet(
                ErrorDialogSheet(
                    DialogArgs(
                        type = ActionResult.Error,
                        message = ResourceText(R.string.favorite_address_error_dialog_description),
                        negativeButtonText = ResourceText(R.string.favorite_address_error_dialog_ok_button)
                    )
                )
            )
            // Returning here means no add effect is emitted once the limit is hit.
            return
        }

        // Leaving out a preset type opens the add flow for a generic favorite.
        emitEffect(
            AddFavoriteLocationEffect()
        )
    }

    private fun selectFavorite(address: Address) {
        emitEffect(FavoriteSelected(address))
    }

    /**
     * The removal runs in a coroutine. On failure only an analytics error is posted, and the
     * displayed state stays as it was.
     */
    private fun deleteFavoriteAddress(address: Address) {
        launchCoroutine {
            try {
                addressRepository.removeAddressFromFavorites(address.addressId)
                // Reloads only after a successful removal. The reload cancels any load still
                // running.
                loadProfile()
            } catch (t: Throwable) {
                analyticsGateway.post(
                    DeleteAddressError(t, "SUB_SOURCE_PROFILE_VIEW_MODEL")
                )
            }
        }
    }

    /**
     * Opens the edit sheet without the edit label.
     */
    private fun showEditFavoriteSheet(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("PROFILE"))

        val bottomSheetState = EditFavoriteLocationBottomSheetState(
            shouldShowEditLabel = false,
            address = address,
        )
        emitSheet(EditFavoriteSheet(bottomSheetState))
    }

    /**
     * Only asks for confirmation. The logout itself runs when the UI later dispatches
     * LogoutIntent.
     */
    private fun showLogoutConfirmation() {
        emitSheet(
            UiProceedWithAction(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    message = ResourceText(R.string.profile_log_out_dialog_description),
                    positiveButtonText = ResourceText(R.string.label_confirm),
                )
            )
        )
    }

    /**
     * Runs the logout use case first and emits LogoutCompleted on the main thread only after it
     * returns.
     */
    private fun logout() {
        launchCoroutine {
            logOutUser()
            runOnMain {
                emitEffect(LogoutCompleted)
            }
        }
    }

    /**
     * The expanded variant is the only one that shows the edit label.
     */
    private fun showEditFavoriteSheetExpanded(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("PROFILE"))

        val bottomSheetState = EditFavoriteLocationBottomSheetState(
            shouldShowEditLabel = true,
            address = address,
        )
        emitSheet(EditFavoriteSheet(bottomSheetState))
    }

    /**
     * Builds the same sheet state as showEditFavoriteSheet, with the edit label hidden.
     */
    private fun showEditFavoriteSheetCollapsed(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("PROFILE"))

        val bottomSheetState = EditFavoriteLocationBottomSheetState(
            shouldShowEditLabel = false,
            address = address,
        )
        emitSheet(EditFavoriteSheet(bottomSheetState))
    }
}
