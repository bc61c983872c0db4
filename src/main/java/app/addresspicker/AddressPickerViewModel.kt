/*
 * Runs an address-picking map screen. The starting address comes from the constructor or, when
 * none is given, from the device location after a permission check. Each camera stop is
 * reverse-geocoded into an Address, kept in currentAddress and shown as pin state, street text and
 * a camera move. One-shot effects go out on a shared flow, and screen state changes through
 * updateState. Location and geocoding work runs in coroutines, and each new request cancels the
 * job from the previous one.
 */
package app.addresspicker

import androidx.lifecycle.Lifecycle
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.map2.PinState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import map.MapCameraUpdate
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.InvalidNotImplementedState
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.LocationPreference
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationResult

internal class AddressPickerViewModel(
    private val initialAddress: Address?,
    private val itineraryStepIndex: Int,
    private val addressRepository: AddressRepository,
    private val locationRepository: LocationRepository,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<AddressPickerState>(AddressPickerState()) {

    /**
     * Kept so that a repeated permission check cancels the earlier check before starting again.
     */
    private var locationJob: Job? = null
    /**
     * Kept so that each camera stop cancels a reverse geocode still in flight.
     */
    private var geocodeJob: Job? = null
    /**
     * Set from initialAddress or from a successful geocode. While it is null, ConfirmIntent emits
     * nothing.
     */
    private var currentAddress: Address? = null

    /**
     * With no replay and a buffer of one, tryEmit does not suspend. An effect emitted while nobody
     * collects is lost. An effect emitted while the buffer is full makes tryEmit return false, and
     * that effect is dropped.
     */
    private val events = MutableSharedFlow<PickerEffect>(extraBufferCapacity = 1)

    val state: StateFlow<AddressPickerState> = createState()

    val eventFlow: SharedFlow<PickerEffect> = events.asSharedFlow()

    interface AddressPickerFactory {
        fun create(
            address: Address?,
            itineraryStepIndex: Int,
        ): AddressPickerViewModel
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) = handleLifecycleEvent(event)

    override fun onStart() {
        loadInitialAddress()
    }

    /**
     * Maps each intent to one action. DismissIntent and ConfirmIntent only emit effects, and
     * LoadingIntent only swaps the pin to Loading.
     */
    fun handleIntent(intent: PickerIntent): Unit =
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            DismissIntent -> emitEffect(DismissEffect)
            LocatePermissionIntent -> observeLocationPermission()
            is OnCameraMoveIdle -> reverseGeocodeAt(intent.target.latitude, intent.target.longitude, intent.zoom)
            LoadingIntent -> updateState(loadingState())
            ConfirmIntent -> returnWithResult()
        }

    private fun emitEffect(effect: PickerEffect) {
        events.tryEmit(effect)
    }

    private fun getCurrentState(): AddressPickerState = state.value as? AddressPickerState ?: AddressPickerState()

    private fun loadingState(): AddressPickerState = getCurrentState().copy(pinState = PinState.Loading)

    /**
     * A given address is shown at DEFAULT_ZOOM without being geocoded. Confirming right away
     * returns that same address.
     */
    private fun loadInitialAddress() {
        if (initialAddress != null) {
            currentAddress = initialAddress
            updateState(buildAddressState(initialAddress, DEFAULT_ZOOM))
        } else {
            observeLocationPermission()
        }
    }

    private fun reverseGeocodeAt(
        latitude: Double,
        longitude: Double,
        zoom: Float,
    ) {
        geocodeJob?.cancel()
        // If geocoding fails, the previous addressText and currentAddress stay. Confirming then
        // returns the last address that resolved.
        geocodeJob =
            launchCoroutine {
                try {
                    val address = addressRepository.applyReverseGeocoding(latitude, longitude)
                    currentAddress = address
                    // The repository call may finish on another thread, so the state change is
                    // moved back to the main thread.
                    runOnMain {
                        updateState(buildAddressState(address, zoom))
                    }
                } catch (e: Throwable) {
                    // A reverse-geocoding failure only releases the pin from Loading.
                    runOnMain { updateState(getCurrentState().copy(pinState = PinState.Location)) }
                }
            }
    }

    private fun buildAddressState(
        address: Address,
        zoom: Float,
    ): AddressPickerState {
        // For example, streetName "Main" and streetNumber "5" give "Main 5", joined by a single
        // space.
        val addressText = "${address.streetName} ${address.streetNumber}"
        val latLng = LatLng(address.latitude, address.longitude)
        // Both the outer copy and the nested mapState copy read the latest state, so all other
        // fields carry over unchanged.
        return getCurrentState().copy(
            pinState = PinState.Location,
            addressText = addressText,
            mapState = getCurrentState().mapState.copy(
                cameraUpdateEvent = MapCameraUpdate.LatLngZoomUpdate(latLng, zoom),
            ),
        )
    }

    private fun returnWithResult() {
        // The step index goes with the address, so the receiver knows which itinerary step it
        // fills.
        currentAddress?.let { events.tryEmit(NavigateBackWithResult(it, itineraryStepIndex)) }
    }

    private fun observeLocationPermission() {
        locationJob?.cancel()
        locationJob = launchCoroutine {
            // The first() call reads only the current preference and then stops. Later permission
            // changes need another LocatePermissionIntent.
            when (
                locationRepository.observeLocationPreference()
                    .map { it.locationPermissionState }
                    .first()
            ) {
                // Only Precise goes on to a device-location lookup.
                LocationPermissionState.Precise -> resolveCurrentLocation()
                LocationPermissionState.Approximate -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationPermissionState.Approximate handling not implemented")))
                LocationPermissionState.OptInManual -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationPermissionState.OptInManual handling not implemented")))
                LocationPermissionState.Refused -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationPermissionState.Refused handling not implemented")))
                LocationPermissionState.None -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationPermissionState.None handling not implemented")))
            }
        }
    }

    private suspend fun resolveCurrentLocation() {
        // The pin shows Loading during the suspending lookup. A successful geocode later sets it
        // back to Location.
        runOnMain { setLoadingState() }
        when (val result = locationRepository.getCurrentLocation()) {
            is LocationResult.Success -> {
                // This starts a separate geocodeJob, so it runs independently of the locationJob
                // coroutine that called it.
                reverseGeocodeAt(result.location.latitude, result.location.longitude, DEFAULT_ZOOM)
            }
            LocationResult.Error.NoLocation -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationResult.Error.NoLocation handling not implemented")))
            LocationResult.Error.NoPermission -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationResult.Error.NoPermission handling not implemented")))
            is LocationResult.Error.GenericLocationError -> analyticsGateway.post(InvalidNotImplementedState(IllegalStateException("LocationResult.Error.GenericLocationError handling not implemented")))
            is LocationResult.Error.LocationServiceUnavailable ->
                if (result.exception != null) {
                    // A service-unavailable result with an exception restarts the permission
                    // check, which can loop for as long as the service keeps reporting unavailable
                    // this way.
                    observeLocationPermission()
                } else {
                    analyticsGateway.post(
                        InvalidNotImplementedState(
                            IllegalStateException("LocationResult.Error.LocationServiceUnavailable null exception handling not implemented"),
                        ),
                    )
                }
        }
    }

    private fun setLoadingState() {
        val currentState = getCurrentState()
        updateState(currentState.copy(pinState = PinState.Loading))
    }

    companion object {
        /**
         * Used for the camera when showing initialAddress and when showing the device location.
         */
        private const val DEFAULT_ZOOM = 18f
    }
}
