/*
 * Drives the screen that names a favorite address. Intents arrive through onIntent. A non-empty
 * label turns loading on and saves a copy of the address carrying that label through the
 * repository inside a coroutine. Success clears loading and emits an added effect, while failure
 * posts an analytics error and clears loading. Dismiss requests become one-shot effects on the
 * events flow.
 */
package favoritelabel

import app.viewmodel2.BaseViewModel
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.AddAddressToFavoritesError
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.ui.add_favorite_location_label.AddFavoriteLocationLabelScreenState
import app.core.launchCoroutine

class FavoriteLabelViewModel(
    private val address: Address,
    private val addressRepository: AddressRepository,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<AddFavoriteLocationLabelScreenState>(
    initialState = AddFavoriteLocationLabelScreenState()
) {
    var uiState: StateFlow<AddFavoriteLocationLabelScreenState> = createStateFlow()
        private set

    /**
     * The one-slot buffer lets tryEmit succeed without suspending while a collector is slow, but
     * with no collector subscribed the emitted effect is not kept.
     */
    private val mutableEvents = MutableSharedFlow<ScreenEffect>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    // Current screen state, or a default one if none of this type is held yet
    private val state: AddFavoriteLocationLabelScreenState
        get() = (stateFlow.value as? AddFavoriteLocationLabelScreenState)
            ?: AddFavoriteLocationLabelScreenState()

    interface Factory {
        fun create(address: Address): FavoriteLabelViewModel
    }

    private fun submitLabel(label: String) {
        // An empty label does nothing: no loading flag, no save and no effect.
        if (label.isNotEmpty()) {
            updateState(state.copy(isLoading = true))
            addAddressToFavorites(
                address = address.copy(favoriteLabel = label)
            )
        }
    }

    private fun addAddressToFavorites(address: Address) {
        launchCoroutine {
            // runCatching also catches a throw from the success block, so that failure is reported
            // and loading is cleared the same way.
            runCatching {
                addressRepository.addAddressToFavorites(address)
                // State and effect change only after the repository call returns without throwing.
                runOnMain {
                    updateState(state.copy(isLoading = false))
                    sendEffect(AddedEffect)
                }
            }.onFailure { throwable ->
                analyticsGateway.post(
                    AddAddressToFavoritesError(
                        error = throwable,
                        subSource = "ADD_FAVORITE_LOCATIONS_LABEL",
                    )
                )
                // No effect is emitted on failure.
                runOnMain {
                    updateState(state.copy(isLoading = false))
                }
            }
        }
    }

    private fun sendEffect(effect: ScreenEffect) {
        mutableEvents.tryEmit(effect)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.handleLifecycleEvent(event)
    }

    fun onIntent(intent: ScreenIntent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            // Dismiss changes no state and only emits an effect.
            DismissIntent -> sendEffect(DismissEffect)
            is SubmitLabelIntent -> submitLabel(intent.label)
        }
    }
}
