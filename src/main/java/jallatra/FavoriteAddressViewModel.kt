/*
 * Runs a screen where the user picks a map position and saves it as a favorite address. Each
 * onStart shows the passed-in address at zoom 18. Without one, it checks location permission and,
 * only with Precise permission, fetches the device location and reverse-geocodes it. Camera-idle
 * actions also reverse-geocode, replacing selectedAddress and moving the pin and camera through
 * buildState. Confirm picks a save path from the selected label and presetType, and results go out
 * as one-shot events beside the state flow.
 */
package jallatra

import androidx.lifecycle.Lifecycle
import app.viewmodel2.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.core.launchCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import map.MapCameraUpdate
import app.map2.PinState
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.AddAddressToFavoritesError
import ro.weldanix.analytics.api.events.favorite_location_events.InvalidConfirmLocationState
import ro.weldanix.analytics.api.events.favorite_location_events.InvalidNotImplementedState
import ro.weldanix.base.domain.mapper.PreSetFavoriteAddressTypeMapper
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.LocationPreference
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.helpers.FavoriteAddressInfoUpdatedHelper
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationResult

/**
 * A non-null initialAddress skips the location lookup on start, and presetType decides whether
 * confirming saves directly or asks for a label.
 */
class FavoriteAddressViewModel(
    private val initialAddress: Address?,
    private val presetType: PreSetFavoriteAddressType?,
    private val addressRepository: AddressRepository,
    private val locationRepository: LocationRepository,
    private val preSetFavoriteAddressTypeMapper: PreSetFavoriteAddressTypeMapper,
    private val updateFavoriteAddressInfo: FavoriteAddressInfoUpdatedHelper,
    private val analyticsGateway: AnalyticsGateway
) : BaseViewModel<JallaTraScreenState>(
    initialState = JallaTraScreenState()
) {
    /**
     * As a fun interface it can be supplied as a lambda. Its two arguments arrive as the
     * constructor's initialAddress and presetType.
     */
    fun interface Factory {
        fun create(
            requestedAddress: Address?,
            presetLabel: PreSetFavoriteAddressType?
        ): FavoriteAddressViewModel
    }

    /**
     * Kept so that starting a new permission check cancels one still running.
     */
    private var permissionJob: Job? = null
    /**
     * Kept so that only the latest reverse geocoding can finish, and an older camera position
     * cannot overwrite a newer one.
     */
    private var locationJob: Job? = null
    /**
     * The address that confirm acts on. It is null until initialAddress is applied or a reverse
     * geocoding succeeds.
     */
    private var selectedAddress: Address? = null

    val state: StateFlow<JallaTraScreenState> = super.createState()

    /**
     * With one buffer slot, tryEmit can hand an event to a slow collector without suspending. With
     * no collector, or with the slot full, the event is lost because there is no replay.
     */
    private val mutableEvents = MutableSharedFlow<JallaTraEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<JallaTraEvent> = mutableEvents.asSharedFlow()

    /**
     * This runs on every onStart call, so a given initialAddress resets selectedAddress and the
     * camera back to it each time.
     */
    private fun loadInitialAddress() {
        if (initialAddress != null) {
            selectedAddress = initialAddress
            // Zoom 18 is the same zoom used after a successful location fetch.
            val updatedState = buildState(initialAddress, 18f)
            setState(updatedState)
        } else {
            checkLocationPermission()
        }
    }

    /**
     * This is the single entry point for UI actions, and each one maps to at most one private
     * step.
     */
    fun handleIntent(intent: JallaTraAction) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            NavigateUpIntent -> emitEvent(NavigateUpEvent)
            ConfirmClickEvent -> confirmAddress()
            is OnCameraMoveIdle -> reverseGeocodeAt(
                latitude = intent.target.latitude,
                longitude = intent.target.longitude,
                zoom = intent.zoom
            )

            // Back emits no navigation event. It only turns the pin to Loading and keeps the rest
            // of the state.
            BackClickEvent -> setState(loadingState())
            LocateMeEvent -> checkLocationPermission()
        }
    }

    /**
     * The in-progress flag is set first. The label path clears it at once, and the save paths
     * clear it after addToFavorites finishes. For example, a label of "" with a presetType set
     * takes the update branch and saves with the mapped preset label, while a label of "Home"
     * takes the hasFavoriteLabel branch and saves the address unchanged.
     */
    private fun confirmAddress() {
        setState(currentState().copy(addressConfirmationInProgress = true))
        when {
            // With a blank label and no preset the address still needs a name, so it is sent out
            // in AddFavoriteLabelEvent instead of being saved here.
            canSaveNewFavorite() -> {
                selectedAddress?.let { address ->
                    setState(currentState().copy(addressConfirmationInProgress = false))
                    emitEvent(AddFavoriteLabelEvent(address))
                } ?: setState(currentState().copy(addressConfirmationInProgress = false))
            }

            // The preset type is mapped to its network label and written onto a copy, which leaves
            // selectedAddress itself unlabelled.
            canUpdateFavorite() -> {
                selectedAddress?.let { address ->
                    presetType?.let { type ->
                        addToFavorites(address.copy(favoriteLabel = preSetFavoriteAddressTypeMapper.mapToNetwork(type)))
                    }
                } ?: setState(currentState().copy(addressConfirmationInProgress = false))
            }

            // This branch implies a non-null selectedAddress, because a non-blank label needs an
            // address.
            hasFavoriteLabel() -> {
                selectedAddress?.let(::addToFavorites)
            }

            else -> {
                analyticsGateway.post(InvalidConfirmLocationState)
            }
        }
    }

    private fun canUpdateFavorite(): Boolean {
        // A null selectedAddress also counts as blank, so this can be true with nothing selected;
        // the confirmation then only clears its in-progress flag.
        return selectedAddress?.favoriteLabel.isNullOrBlank() && presetType != null
    }

    /**
     * The three checks split cleanly: a blank label branches on presetType, and a present label
     * goes to hasFavoriteLabel.
     */
    private fun canSaveNewFavorite(): Boolean {
        return selectedAddress?.favoriteLabel.isNullOrBlank() && presetType == null
    }

    private fun hasFavoriteLabel(): Boolean {
        return !selectedAddress?.favoriteLabel.isNullOrBlank()
    }

    /**
     * On success it clears the flag and emits ReturnEvent. On any Throwable it reports to
     * analytics with the source tag and only clears the flag, so the user stays on the screen and
     * can confirm again.
     */
    private fun addToFavorites(address: Address) {
        launchCoroutine {
            try {
                addressRepository.addAddressToFavorites(address)
                // State and events are changed on the main thread. The repository call runs in the
                // launched coroutine's context.
                runOnMain {
                    setState(
                        currentState().copy(addressConfirmationInProgress = false)
                    )
                    emitEvent(ReturnEvent)
                }
            } catch (exception: Throwable) {
                analyticsGateway.post(AddAddressToFavoritesError(exception, "CHOOSE_ON_MAP"))
                runOnMain {
                    setState(
                        currentState().copy(addressConfirmationInProgress = false)
                    )
                }
            }
        }
    }

    /**
     * If the flow's value is not a JallaTraScreenState, this falls back to a fresh default state.
     */
    private fun currentState() = state.value as? JallaTraScreenState ?: JallaTraScreenState()

    private fun loadingState(): JallaTraScreenState = currentState().copy(pinState = PinState.Loading)

    /**
     * The Boolean result of tryEmit is ignored, so an event that cannot be buffered is dropped
     * silently.
     */
    private fun emitEvent(event: JallaTraEvent) {
        mutableEvents.tryEmit(event)
    }

    /**
     * Cancelling first means rapid camera moves leave only the last result. selectedAddress holds
     * the merged address from computeUpdatedAddress, while the screen shows the raw geocoded one.
     */
    private fun reverseGeocodeAt(latitude: Double, longitude: Double, zoom: Float) {
        locationJob?.cancel()
        locationJob = launchCoroutine {
            try {
                val address = addressRepository.applyReverseGeocoding(latitude, longitude)
                selectedAddress = computeUpdatedAddress(address)
                runOnMain {
                    setState(buildState(address, zoom))
                }
            } catch (_: Throwable) {
                // A failure only releases the pin from Loading; the previous address stays on screen
                runOnMain { setState(currentState().copy(pinState = PinState.Location)) }
            }
        }
    }

    /**
     * Only the first emitted preference is read, and later permission changes are not observed.
     * Every state except Precise is reported to analytics and leaves the screen unchanged.
     */
    private fun checkLocationPermission() {
        permissionJob?.cancel()
        permissionJob = launchCoroutine {
            val permissionState = locationRepository.observeLocationPreference()
                .map { it.locationPermissionState }.first()
            when (permissionState) {
                LocationPermissionState.Approximate -> {
                    analyticsGateway.post(
                        InvalidNotImplementedState(
                            IllegalStateException("LocationPermissionState.Approximate handling not implemented")
                        )
                    )
                }

                LocationPermissionState.None -> {
                    analyticsGateway.post(
                        InvalidNotImplementedState(
                            IllegalStateException("LocationPermissionState.None handling not implemented")
                        )
                    )
                }

                LocationPermissionState.Refused -> {
                    analyticsGateway.post(
                        InvalidNotImplementedState(
                            IllegalStateException("LocationPermissionState.Refused handling not implemented")
                        )
                    )
                }

                LocationPermissionState.Precise -> fetchCurrentLocation()

                LocationPermissionState.OptInManual -> {
                    analyticsGateway.post(
                        InvalidNotImplementedState(
                            IllegalStateException("LocationPermissionState.OptInManual handling not implemented")
                        )
                    )
                }
            }
        }

    }

    /**
     * This runs inside permissionJob, so cancelling that job also stops the fetch. The pin goes to
     * Loading first, and the error branches that only post analytics leave it in Loading.
     */
    private suspend fun fetchCurrentLocation() {
        runOnMain {
            setState(currentState().copy(pinState = PinState.Loading))
        }
        val locationResult = locationRepository.getCurrentLocation()
        when (locationResult) {
            is LocationResult.Error.GenericLocationError -> {
                analyticsGateway.post(
                    InvalidNotImplementedState(
                        IllegalStateException(
                            "LocationResult.Error.GenericLocationError handling not implemented"
                        )
                    )
                )
            }

            is LocationResult.Error.LocationServiceUnavailable -> {
                // A non-null exception restarts the permission check, which can fetch again
                // while the service stays unavailable.
                if (locationResult.exception == null) {
                    analyticsGateway.post(
                        InvalidNotImplementedState(
                            IllegalStateException(
                                "LocationResult.Error.LocationServiceUnavailable null exception handling not implemented"
                            )
                        )
                    )
                } else {
                    // checkLocationPermission cancels the job this code is running in and then
                    // launches a fresh one.
                    checkLocationPermission()
                }
            }

            LocationResult.Error.NoLocation -> {
                analyticsGateway.post(
                    InvalidNotImplementedState(
                        IllegalStateException("LocationResult.Error.NoLocation handling not implemented")
                    )
                )
            }

            LocationResult.Error.NoPermission -> {
                analyticsGateway.post(
                    InvalidNotImplementedState(
                        IllegalStateException("LocationResult.Error.NoPermission handling not implemented")
                    )
                )
            }

            is LocationResult.Success -> {
                // This hands off to reverseGeocodeAt, which runs in its own locationJob, so the
                // permission job ends here.
                reverseGeocodeAt(
                    locationResult.location.latitude,
                    locationResult.location.longitude,
                    18f
                )
            }
        }
    }

    /**
     * Both copies start from currentState, so fields not set here are kept. For example,
     * streetName "Main" and streetNumber "5" give "Main 5". Each call builds a new camera update
     * that moves the map to the address at the given zoom.
     */
    private fun buildState(address: Address, zoom: Float): JallaTraScreenState {
        val streetInfo = "${address.streetName} ${address.streetNumber}"
        val latLng = LatLng(address.latitude, address.longitude)
        return currentState().copy(
            pinState = PinState.Location,
            addressStreetNameAndNumber = streetInfo,
            mapUiState = currentState().mapUiState.copy(
                cameraUpdateEvent = MapCameraUpdate.LatLngZoomUpdate(
                    latLng = latLng,
                    zoom = zoom
                )
            )
        )
    }

    /**
     * The previous selection is passed with the geocoded address so the helper can combine them.
     * Before any selection exists, the first argument is null.
     */
    private fun computeUpdatedAddress(address: Address) =
        updateFavoriteAddressInfo(selectedAddress, address)

    /**
     * OnLifecycleEvent actions from handleIntent end here and are passed on to the base class.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    /**
     * Each start reloads, so a panned position is replaced by initialAddress when one was given.
     */
    override fun onStart() {
        loadInitialAddress()
    }
}
