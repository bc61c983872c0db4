/*
 * Lets the user pick an address by moving a map, starting from a given address and writing the
 * choice into the order being built. Construction shows the starting address and centres the
 * camera on it. While started, each settle of the map is reverse-geocoded, which updates the pin,
 * the street text and the selected address. Confirming copies that address into the order slot
 * chosen by the marker type and navigates back. Each repeatable background task is kept in its own
 * Job field, so starting it again first cancels the running one.
 */
package jallatra

import app.core.DensityProvider
import app.core.launchCoroutine
import app.map2.PinState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import app.map.state.MapInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import map.MapCameraUpdate
import map.MapConfig
import map.MapIdle
import map.MapPadding
import map.RideState
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationResult
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.ui.choose_on_map_in_place.JallaTraInPlaceState
import ro.weldanix.ui.map.presentation.MapMarkerType
import app.viewmodel2.BaseViewModel

class JallaTraInPlaceViewModel(
    private val address: Address,
    private val markerType: MapMarkerType,
    private val mapInteractor: MapInteractor,
    private val addressRepository: AddressRepository,
    private val locationRepository: LocationRepository,
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val uiAddressTransformer: UiAddressTransformer,
    private val displayUtils: DensityProvider,
) : BaseViewModel<JallaTraInPlaceState>(
    initialState = JallaTraInPlaceState(),
) {

    /**
     * Set from ZoomChanged intents. observeZoom passes each value on as the map's bottom padding
     * and the picker's bottomPadding.
     */
    private val zoomState = MutableStateFlow(0)

    private var locationPermissionJob: Job? = null
    private var moveCameraJob: Job? = null
    private var selectionJob: Job? = null
    private var zoomJob: Job? = null

    /**
     * Set in init by loadInitialAddress and replaced after each successful reverse geocode.
     * confirmSelection reads it, so a confirm sends the last address that resolved.
     */
    private var selectedAddress: Address? = null

    val state: StateFlow<JallaTraInPlaceState> =
        createStateFlow()

    /**
     * With one extra buffer slot, tryEmit in emitEffect does not wait for a slow collector. A
     * SharedFlow with no replay drops an effect emitted while nobody collects.
     */
    private val mutableEffects = MutableSharedFlow<JallaTraInPlaceEffect>(
        extraBufferCapacity = 1,
    )

    val effects: SharedFlow<JallaTraInPlaceEffect> =
        mutableEffects.asSharedFlow()

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    override fun onStart() {
        observeSelection()
        observeZoom()
    }

    /**
     * Only the selection pipeline stops here. zoomJob keeps running until viewModelScope ends, and
     * onStart starts a new selection pipeline.
     */
    override fun onStop() {
        selectionJob?.cancel()
    }

    /**
     * This runs after the property initializers above it, so the state flow exists when
     * loadInitialAddress calls setState.
     */
    init {
        loadInitialAddress()
    }

    fun handleIntent(intent: JallaTraInPlaceIntent) {
        when (intent) {
            is JallaTraInPlaceIntent.LifecycleEvent -> onLifecycleEvent(intent.event)
            JallaTraInPlaceIntent.Back -> emitEffect(NavigateBack)
            JallaTraInPlaceIntent.Confirm -> confirmSelection()
            is JallaTraInPlaceIntent.ZoomChanged -> setZoom(value = intent.zoom)
            JallaTraInPlaceIntent.RequestLocationPermission -> observeLocationPermission()
            JallaTraInPlaceIntent.ShowLoading -> showLoading()
        }
    }

    private fun observeLocationPermission() {
        locationPermissionJob?.cancel()
        // Cancelling first stops repeated permission requests from running lookups side by side.
        locationPermissionJob = launchCoroutine {
            // first() reads the current preference once instead of watching it. Only Precise
            // fetches the device location; any other state does nothing.
            val permissionState = locationRepository.observeLocationPreference()
                .map { preference ->
                    preference.locationPermissionState
                }
                .first()

            when (permissionState) {
                LocationPermissionState.Precise -> fetchCurrentLocation()
                else -> Unit
            }
        }
    }

    /**
     * Falls back to a fresh default state when the flow value is not a JallaTraInPlaceState, so
     * copy() always has a receiver.
     */
    private fun currentState() =
        stateFlow.value as? JallaTraInPlaceState ?: JallaTraInPlaceState()

    private fun observeSelection() {
        // After the user moves the map, wait until it settles and resolve the new camera target.
        selectionJob = launchCoroutine {
            // Each MapIdleSecond event shows loading. transformLatest then waits for the next map
            // state whose event is MapIdleFirst and passes on that one state. Another
            // MapIdleSecond before then drops the wait and starts a new one.
            mapInteractor.mapStateFlow.map { mapState ->
                mapState.event
            }.filterIsInstance<MapIdle.MapIdleSecond>().onEach {
                showLoading()
            }.transformLatest {
                emitAll(
                    mapInteractor
                        .mapStateFlow
                        .filter { state -> state.event is MapIdle.MapIdleFirst }
                        .take(count = 1),
                )
            }.distinctUntilChanged { old, new ->
                val posititonChanged = new.latLng == old.latLng

                if (posititonChanged) {
                    setState(
                        currentState().copy(
                            pinState = PinState.Location,
                        ),
                    )
                }

                posititonChanged
            }.collectLatest { update ->
                moveCamera(
                    lat = update.latLng.latitude,
                    lng = update.latLng.longitude,
                    zoom = update.zoom,
                )
            }
        }
    }

    private fun showLoading() {
        setState(
            currentState().copy(
                pinState = PinState.Loading,
            ),
        )
    }

    private suspend fun fetchCurrentLocation() {
        runOnMain {
            showLoading()
        }

        val locationResult = locationRepository.getCurrentLocation()

        if (locationResult is LocationResult.Success) {
            // Zoom 18 matches the level used for the starting address.
            moveCamera(locationResult.location.latitude, locationResult.location.longitude, 18f)
        }
    }

    private fun moveCamera(lat: Double, lng: Double, zoom: Float) {
        // Cancelling the older lookup stops a slow, stale result from overwriting a newer one.
        moveCameraJob?.cancel()
        moveCameraJob = launchCoroutine {
            try {
                val resolvedAddress = addressRepository.applyReverseGeocoding(
                    latitude = lat,
                    longitude = lng,
                )
                selectedAddress = resolvedAddress
                val address = uiAddressTransformer(
                    resolvedAddress.streetName,
                    resolvedAddress.streetNumber,
                )

                // The camera is centred on the geocoded address's coordinates, not on the raw lat
                // and lng passed in.
                val latLng = LatLng(resolvedAddress.latitude, resolvedAddress.longitude)

                runOnMain {
                    val currentState = currentState()

                    setState(
                        currentState.copy(
                            pinState = PinState.Location,
                            addressStreetNameAndNumber = address,
                        ),
                    )
                }

                mapInteractor.emitCameraUpdate(
                    MapCameraUpdate.LatLngZoomUpdate(latLng = latLng, zoom = zoom),
                )
            } catch (throwable: Throwable) {
                runOnMain {
                    setState(
                        currentState().copy(
                            pinState = PinState.Location,
                        ),
                    )
                }
            }
        }
    }

    private fun setZoom(value: Int) {
        zoomState.value = value
    }

    private fun loadInitialAddress() {
        selectedAddress = address
        val addressText = uiAddressTransformer(
            address.streetName,
            address.streetNumber,
        )

        val latLng = LatLng(address.latitude, address.longitude)

        setState(
            currentState().copy(
                pinState = PinState.Location,
                addressStreetNameAndNumber = addressText,
            ),
        )

        mapInteractor.emitCameraUpdate(
            MapCameraUpdate.LatLngZoomUpdate(latLng = latLng, zoom = 18f),
        )
    }

    private fun confirmSelection() {
        // selectedAddress is set during init, so this early return only matters if it were
        // cleared.
        val address = selectedAddress ?: return

        setState(
            currentState().copy(
                isConfirmButtonLoading = true,
            ),
        )

        // DRIVER writes nothing to the order builder, but the screen still navigates back.
        when (markerType) {
            MapMarkerType.PICKUP ->
                placeOrderDataModelBuilder.setPickupAddress(address)

            MapMarkerType.DESTINATION ->
                placeOrderDataModelBuilder.setDestinationAddress(address)

            MapMarkerType.INTERMEDIARY_DESTINATION ->
                placeOrderDataModelBuilder.setIntermediaryDestinationAddress(address)

            MapMarkerType.DRIVER -> Unit
        }

        // Both setState calls run one after the other on the same call, so the loading flag is
        // true only between them.
        setState(
            currentState().copy(
                isConfirmButtonLoading = false,
            ),
        )

        emitEffect(NavigateBack)
    }

    private fun observeZoom() {
        // Each onStart resets the map: the route is cleared, all gestures are enabled and the ride
        // state is set for this screen.
        mapInteractor.clearMapRoute()

        mapInteractor.emitMapSettings(
            MapConfig(
                zoomGesturesEnabled = true,
                scrollGesturesEnabled = true, rotationGesturesEnabled = true, tiltGesturesEnabled = true,
            ),
        )

        mapInteractor.emitStateUpdate(RideState.JallaTraInPlace)

        zoomJob?.cancel()
        // zoomState is a StateFlow, so its current value is delivered at once on every start. For
        // example, ZoomChanged(240) gives MapPadding(bottom = 240) and bottomPadding = 240.
        zoomJob = zoomState.asStateFlow().onEach { zoom ->
            mapInteractor.emitMapPadding(
                MapPadding(
                    bottom = zoom,
                ),
            )

            setState(
                currentState().copy(
                    mapLocationPickerState = currentState().mapLocationPickerState.copy(
                        bottomPadding = zoom,
                    ),
                ),
            )
        }.launchIn(viewModelScope)
    }

    private fun emitEffect(effect: JallaTraInPlaceEffect) {
        mutableEffects.tryEmit(effect)
    }

    /**
     * zoomJob is not cancelled here. It was launched in viewModelScope, which is cancelled when
     * the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        locationPermissionJob?.cancel()
        moveCameraJob?.cancel()
        selectionJob?.cancel()
    }

    /**
     * Each instance takes the starting address and the marker type, which decides the order slot
     * that confirmSelection fills.
     */
    interface Factory {
        fun create(address: Address, markerType: MapMarkerType): JallaTraInPlaceViewModel
    }
}
