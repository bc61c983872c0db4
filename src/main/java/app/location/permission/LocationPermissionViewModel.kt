/*
 * Turns LocationEvent intents into stored location permission choices and one-shot LocationAction
 * events, and copies network state into the UI state. From construction, non-null network states
 * are collected in viewModelScope and each one is copied into the current LocationRationaleState.
 * The interactor is registered in onStart and unregistered in onStop. Each permission request
 * launches a coroutine that stores the chosen state through the repository and then emits
 * RationaleShownAction.
 */
package app.location.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.core.launchCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.NetworkStateInteractor
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.ui.location_rationale.LocationRationaleState
import app.viewmodel2.BaseViewModel

class LocationPermissionViewModel(
    private val locationRepository: LocationRepository,
    private val networkStateInteractor: NetworkStateInteractor
) : BaseViewModel<LocationRationaleState>(LocationRationaleState()) {
    val uiState: StateFlow<LocationRationaleState> = createUiState()

    /**
     * With no replay and one buffer slot, an action sent while no collector is subscribed is
     * dropped, and an action sent while a slow collector still holds the slot is not delivered.
     */
    private val eventSource = MutableSharedFlow<LocationAction>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val events: SharedFlow<LocationAction> = eventSource.asSharedFlow()

    init {
        observeNetworkState()
    }

    private fun observeNetworkState() {
        // Null network states are skipped, and collection stops when viewModelScope is cancelled.
        networkStateInteractor
            .networkState()
            .filterNotNull()
            .onEach { networkState ->
                setState(currentState().copy(networkState))
            }
            .launchIn(viewModelScope)
    }

    // Falls back to a default state when the current value is missing or of another type
    private fun currentState(): LocationRationaleState {
        return (stateFlow.value as? LocationRationaleState) ?: LocationRationaleState()
    }

    private fun requestApproximate() {
        launchCoroutine {
            setLocationPermission(LocationPermissionState.Approximate)
        }
    }

    private fun requestPrecise() {
        launchCoroutine {
            setLocationPermission(LocationPermissionState.Precise)
        }
    }

    private fun requestOptInManual() {
        launchCoroutine {
            setLocationPermission(LocationPermissionState.OptInManual)
        }
    }

    private suspend fun setLocationPermission(state: LocationPermissionState) {
        locationRepository.setLocationPermissionState(state)
        // The rationale-shown action is sent only through runOnMain, after the repository
        // has stored the new permission state.
        runOnMain { emitEvent(RationaleShownAction) }
    }

    private fun emitEvent(action: LocationAction) {
        // tryEmit does not suspend, so the non-suspending handleIntent can call it; its Boolean
        // result is ignored.
        eventSource.tryEmit(action)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    override fun onStop() {
        // This pairs with register in onStart.
        networkStateInteractor.unregister()
    }

    override fun onStart() {
        networkStateInteractor.register()
    }

    /**
     * The three request events finish asynchronously, while RationaleRequestEvent emits at once
     * and LifecycleEventAction goes to handleLifecycleEvent.
     */
    fun handleIntent(intent: LocationEvent) {
        when (intent) {
            RequestApproximateEvent -> requestApproximate()
            RequestPreciseEvent -> requestPrecise()
            RequestOptInManualEvent -> requestOptInManual()
            is RationaleRequestEvent -> emitEvent(RationaleAction)
            is LifecycleEventAction -> onLifecycleEvent(intent.event)
        }
    }
}
