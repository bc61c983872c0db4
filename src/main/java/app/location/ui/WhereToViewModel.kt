/*
 * Drives the where-to screen by turning location permission, lifecycle, map idle events and
 * repository data into one WhereToState plus one-shot navigation and sheet events.
 * refreshLocationState reads the stored permission and either routes to another screen or fetches
 * the device location, reverse-geocodes it and stores it as the pickup on the order builder. While
 * the screen is started, map idle events are reverse-geocoded into pickups as well. The permission
 * grant, started flag, padding, pickup, pin state and remote app state are combined into the map
 * picker state. The view sends SealedEventBase intents to handleIntent and collects
 * navigationEvents and messageEvents.
 */
package app.location.ui

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.DialogText
import app.core.DateUtils
import app.core.launchCoroutine
import app.map2.PinState
import app.navigation.PendingResultStore
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import app.map.state.MapInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import map.MapAddressesEvent
import map.MapCameraUpdate
import map.MapConfig
import map.MapIdle
import map.MapPadding
import map.RideState
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.DeleteAddressError
import ro.weldanix.analytics.api.events.slo_events.FavoriteLocationInteractionEvent
import ro.weldanix.analytics.api.events.where_to_events.GenericLocationError
import ro.weldanix.analytics.api.events.where_to_events.NoLocationError
import ro.weldanix.analytics.api.events.where_to_events.ResendOrderError
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.FavoriteAddressesModel
import ro.weldanix.base.domain.model.LocationPreference
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchScreenArgs
import ro.weldanix.base.domain.model.SearchSource
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus
import ro.weldanix.base.event_bus.ResolveLocationEventBus
import ro.weldanix.base.events.MainStartDestinationEvent
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationResult
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.error_handling.AppError
import ro.weldanix.error_handling.InvalidDataWhenResendingOrder
import ro.weldanix.ui.where_to.MapLocationPickerState
import ro.weldanix.ui.where_to.ResendOrderBottomSheetState
import ro.weldanix.ui.where_to.WhereToState
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take
import map.GeocodeResult

/**
 * Holds its dependencies for its whole life. The nested helper classes reach addressRepository,
 * mapInteractor, placeOrderDataModelBuilder and pinStateFlow through a reference to this view
 * model.
 */
class WhereToViewModel(
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val orderLifecycleHandler: OrderLifecycleHandler,
    private val addressRepository: AddressRepository,
    private val mapInteractor: MapInteractor,
    private val navigationDataHandler: PendingResultStore,
    private val transformAddress: UiAddressTransformer,
    private val orderRepository: OrderRepository,
    private val locationRepository: LocationRepository,
    private val currentMainStartDestinationEventBus: CurrentMainStartDestinationEventBus,
    private val resolveLocationEventBus: ResolveLocationEventBus,
    private val analyticsGateway: AnalyticsGateway
) : BaseViewModel<WhereToState>(WhereToState()) {

    /**
     * Snapshot of the six combined inputs. Because it is a data class, equal snapshots are dropped
     * by distinctUntilChanged, so applyCombinedState runs only when something changed.
     */
    private data class CombinedState(
        val visible: Boolean,
        val bottomPadding: Int,
        val pickupAddress: Address?,
        val pinState: PinState,
        val isRemoteAppStateDetermined: Boolean
    )

    /**
     * True between onStart and onStop. ANDed with the permission grant to decide whether the map
     * picker is visible.
     */
    private val startedFlow = MutableStateFlow(false)

    /**
     * Latest bottom padding reported through BottomPaddingChanged. It stays 0 until then, and map
     * padding is sent only when this is above 0.
     */
    private val bottomPaddingFlow = MutableStateFlow(0)
    /**
     * Pin state fed into the combined state. It starts as Loading and is set by the location
     * fetch, map idle handling and handleError.
     */
    private val pinStateFlow = MutableStateFlow(PinState.Loading)
    /**
     * The current refreshLocationState coroutine. It is cancelled and replaced on every refresh.
     */
    private var permissionJob: Job? = null
    private var pendingJob: Job? = null
    /**
     * Map idle collection, started in onStart and cancelled in onStop and onCleared.
     */
    private var locationJob: Job? = null

    /**
     * Last permission state read by refreshLocationState. onPermissionChanged ignores preference
     * changes while this is None.
     */
    private var locationPermissionState: LocationPermissionState =
        LocationPermissionState.None

    /**
     * Falls back to a fresh WhereToState when the base state is not one, so callers can always
     * copy from the result.
     */
    private fun currentWhereToState(): WhereToState =
        stateFlow.value as? WhereToState ?: WhereToState()


    private fun observeScreenState() {
        // True only for Precise or Approximate. distinctUntilChanged keeps a switch between those
        // two from re-running the combine.
        val locationGrantFlow = locationRepository.observeLocationPreference()
            .map { pref ->
                when (pref.locationPermissionState) {
                    LocationPermissionState.Precise,
                    LocationPermissionState.Approximate -> true

                    else -> false
                }
            }
            .distinctUntilChanged()

        val pickupFlow = placeOrderDataModelBuilder.pickupAddressFlow()
            .distinctUntilChanged()

        // combine emits once all six flows have produced a value, then again on any change. For
        // example, granted true but started false gives visible false.
        combine(
            locationGrantFlow,
            startedFlow.asStateFlow(),
            bottomPaddingFlow.asStateFlow(),
            pickupFlow,
            pinStateFlow.asStateFlow(),
            orderRepository.observeRemoteAppStateDetermined()
        ) { granted, started, bottomPadding, pickupAddress, pinState, remoteAppStateDetermined ->
            CombinedState(
                visible = granted && started,
                bottomPadding = bottomPadding,
                pickupAddress = pickupAddress,
                pinState = pinState,
                isRemoteAppStateDetermined = remoteAppStateDetermined
            )
        }
            .distinctUntilChanged()
            .onEach { applyCombinedState(it) }
            .launchIn(viewModelScope)
    }

    private fun observeAppStateDetermined() {
        orderRepository
            .observeRemoteAppStateDetermined()
            .distinctUntilChanged()
            .onEach { determined ->
                runOnMain {
                    // applyCombinedState also writes allowContinueWithoutDestination, but it
                    // additionally requires a pickup address. Whichever of the two runs last sets
                    // the field.
                    updateState(
                        currentWhereToState().copy(
                            allowContinueWithoutDestination = determined
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun resetMapSuspending() {

        runOnMain {
            resetMapState()
        }
    }

    /**
     * Returns the map to the idle ride state with reset padding, then emits OrderSelectedAction.
     * resendOrder calls this after a resend that did not throw.
     */
    private fun resetMapState() {
        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.resetMapPadding()

        tryEmitNavigation(OrderSelectedAction)
    }

    /**
     * Reached from the DialogEvent2 intent. It is launched because resendOrder suspends.
     */
    private fun onOpenCampaignIntentRetried() {
        launchCoroutine {
            resendOrder()
        }
    }

    /**
     * Favorites are fetched first, then applied inside runOnMain. When the fetch fails, a default
     * model is applied.
     */
    private suspend fun loadFavoriteAddresses() {
        val state = fetchFavoriteAddresses()
        runOnMain { applyFavoriteAddresses(state) }
    }

    private fun applyFavoriteAddresses(state: FavoriteAddressesModel) {
        updateState(
            currentWhereToState().copy(
                homeAddress = state.homeAddress,
                workAddress = state.workAddress
            )
        )
    }

    /**
     * Called from onStart. Puts the map in the idle ride state and enables scroll and zoom
     * gestures; map idle events after panning feed observeMapEvents.
     */
    private fun configureMap() {
        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.emitMapSettings(
            MapConfig(
                scrollGesturesEnabled = true,
                zoomGesturesEnabled = true
            )
        )
    }

    /**
     * Without resend data it shows the invalid-data sheet and logs InvalidDataWhenResendingOrder.
     * A thrown error is logged and shows the resend-error sheet.
     */
    private suspend fun resendOrder() {
        val data = orderRepository.getResendOrderData()

        if (data == null) {
            tryEmitMessage(WhereToEffect.EditWorkClicked(createInvalidDataSheetArgs()))
            analyticsGateway.post(ResendOrderError(InvalidDataWhenResendingOrder()))
            return
        }

        try {
            orderLifecycleHandler.resendOrder(data)
            // Reached only if resendOrder did not throw. An error thrown here is caught and
            // reported as a resend error too.
            resetMapSuspending()
        } catch (error: Throwable) {
            analyticsGateway.post(ResendOrderError(error))
            tryEmitMessage(WhereToEffect.AddOtherClicked(createResendErrorSheet()))
        }
    }

    /**
     * Error-type sheet with a title and message and no positive button, used when there is no
     * resend data.
     */
    private fun createInvalidDataSheetArgs(): DialogArgs =
        DialogArgs(
            type = ActionResult.Error,
            title = DialogText.StringResource(2131821516),
            message = DialogText.StringResource(2131821515)
        )

    /**
     * ProceedWithAction sheet with a positive button, shown when resending throws.
     */
    private fun createResendErrorSheet(): DialogArgs =
        DialogArgs(
            type = ActionResult.ProceedWithAction,
            title = DialogText.StringResource(2131821514),
            message = DialogText.StringResource(2131821513),
            positiveButtonText = DialogText.StringResource(2131820650)
        )

    /**
     * Same layout as the resend error sheet. handleError shows it for
     * AppError.TimeStampCheckError.
     */
    private fun createInvalidTimestampErrorSheetArgs(): DialogArgs =
        DialogArgs(
            type = ActionResult.ProceedWithAction,
            title = DialogText.StringResource(2131821947),
            message = DialogText.StringResource(2131821946),
            positiveButtonText = DialogText.StringResource(2131820621)
        )


    /**
     * Hides the map picker, waits 300 ms and then emits the event. delay is cancellable, so
     * cancelling the caller during the wait means the event is never emitted.
     */
    private suspend fun emitNavigationEvent(navigationEvent: SealedActionBase) {
        updateMapLocationPicker(visible = false)
        delay(300L)
        runOnMain {
            tryEmitNavigation(navigationEvent)
        }
    }


    /**
     * Every distinct preference goes to onPermissionChanged, which refreshes only when the
     * permission state itself differs from the recorded one.
     */
    private fun observeLocationPreferenceChanges() {
        locationRepository.observeLocationPreference()
            .distinctUntilChanged()
            .onEach { preference ->
                onPermissionChanged(preference)
            }
            .launchIn(viewModelScope)
    }

    private fun onPermissionChanged(
        newPref: LocationPreference
    ) {
        // While the recorded state is None, changes are ignored, and only an explicit
        // refreshLocationState moves it on.
        if (locationPermissionState == LocationPermissionState.None) return

        // Example: recorded Approximate and new Precise gives true, and the refresh then fetches
        // the location. Receiving the same state again does nothing.
        val changed = locationPermissionState != newPref.locationPermissionState

        if (changed) {
            refreshLocationState()
        }
    }


    private fun emitDefaultNavigation() {
        tryEmitNavigation(CampaignIntent)
    }

    private fun observeMapEvents() {
        // The job is kept so onStop can cancel it, and each onStart starts a new collection.
        locationJob = launchCoroutine {
            // drop(1) ignores the first value delivered to this collector. Only MapIdleFirst
            // events go on to reverse geocoding.
            mapInteractor.mapStateFlow
                .drop(1)
                .filter { it.event is MapIdle.MapIdleFirst }
                .onEach {
                    // The pin shows loading as soon as an idle event arrives, before the geocode
                    // starts.
                    pinStateFlow.value = PinState.Loading
                }
                .transformLatest { action ->
                    runCatching {
                        addressRepository.applyReverseGeocoding(
                            latitude = action.latLng.latitude,
                            longitude = action.latLng.longitude
                        )
                    }.onSuccess { model ->
                        emit(
                            MapAddressesEvent(
                                key = "%.5f_%.5f".format(model.latitude, model.longitude),
                                target = action.latLng,
                                model = model
                            )
                        )
                    }.onFailure { error ->
                        runOnMain {
                            // With canShowUi set, handleError puts the pin back to Location, so a
                            // failed geocode does not leave it loading. No address event is
                            // emitted.
                            handleError(error, true)
                        }
                    }
                }
                // A repeated key is dropped, but the pin still leaves its loading state
                .distinctUntilChanged { old, new ->
                    if (new.key == old.key) {
                        pinStateFlow.value = PinState.Location
                        true
                    } else false
                }
                .collectLatest { event ->
                    runCatching {
                        val address = event.model
                        placeOrderDataModelBuilder.setPickupAddress(address)
                    }.onSuccess {
                        // The pin changes to Location only after the builder has accepted the
                        // address.
                        pinStateFlow.value = PinState.Location
                    }.onFailure { error ->
                        handleError(error, true)
                    }
                }
        }
    }

    private fun observeResolveLocationEvents() {
        // Any non-null event on the resolve bus triggers a fresh permission read and refresh.
        resolveLocationEventBus.events()
            .filterNotNull()
            .onEach {
                refreshLocationState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns null when there is no exception or it carries no status. Otherwise it wraps the
     * status's resolution in an IntentSenderRequest, which fetchCurrentLocation emits as
     * FavoriteLocationsIntent.
     */
    private fun buildResolutionRequest(
        exception: ResolvableApiException?
    ): IntentSenderRequest? {

        val status = exception
            ?.status
            ?: return null

        val resolution = ResolvableApiException(status).resolution

        return IntentSenderRequest.Builder(resolution).build()
    }

    private fun emitMainStartDestination() {
        // Called once from init. The result of tryEmit is ignored.
        currentMainStartDestinationEventBus.tryEmit(
            event = MainStartDestinationEvent.WhereTo
        )
    }

    private fun showResendOrderSheet() {
        launchCoroutine {

            // The sheet is shown only when the stored order is Placed or has no status, is dated
            // today, and the remote app state is determined. It is also skipped when there is no
            // resend data.
            if (!shouldShowResendOrderSheet()) return@launchCoroutine

            val data = orderRepository.getResendOrderData() ?: return@launchCoroutine

            // Each address is rendered from its street name and number. The intermediary and
            // destination stay null when the order has none.
            val pickup = transformAddress.invoke(
                data.pickupAddress.streetName,
                data.pickupAddress.streetNumber
            )

            val intermediaryDestination = data.intermediaryDestinationAddress?.let {
                transformAddress.invoke(it.streetName, it.streetNumber)
            }

            val destination = data.destinationAddress?.let {
                transformAddress.invoke(it.streetName, it.streetNumber)
            }

            val state = ResendOrderBottomSheetState(
                pickup,
                intermediaryDestination,
                destination,
                data.paymentPreference
            )

            tryEmitMessage(WhereToEffect.EditHomeClicked(state))
        }
    }

    private fun updateMapLocationPicker(
        visible: Boolean? = null,
        bottomPadding: Int? = null,
        pickupAddress: String? = null,
        pinState: PinState? = null
    ) {

        // Arguments left null keep their current values, so emitNavigationEvent can hide the
        // picker without touching padding, address or pin state.
        val current = currentWhereToState().mapLocationPickerState

        val newState = current.copy(
            visible = visible ?: current.visible,
            bottomPadding = bottomPadding ?: current.bottomPadding,
            pickupAddress = pickupAddress ?: current.pickupAddress,
            pinState = pinState ?: current.pinState
        )

        // An unchanged result skips updateState entirely.
        if (newState == current) return


        updateState(
            currentWhereToState().copy(
                mapLocationPickerState = newState
            )
        )
    }


    /**
     * handleIntent passes PRESERVE_PLACE_ORDER_DATA for two intents and CLEAR_ALL for two others.
     * Clearing runs in its own coroutine.
     */
    private fun clearOrder(strategy: ClearOrderStrategy) {
        launchCoroutine {
            orderLifecycleHandler.clear(strategy)
        }
    }


    /**
     * tryEmit never suspends. With no collector the event is lost, and when the single buffer slot
     * is full the event is dropped, since the result is ignored.
     */
    private fun tryEmitNavigation(event: SealedActionBase) {
        mutableNavigationEvents.tryEmit(event)
    }

    /**
     * Follows the same rules as tryEmitNavigation, on the separate stream used for sheets.
     */
    private fun tryEmitMessage(event: SealedSheetBase) {
        mutableMessageEvents.tryEmit(event)
    }

    private suspend fun fetchFavoriteAddresses(): FavoriteAddressesModel {
        // runCatching swallows any failure and returns a default FavoriteAddressesModel, so
        // callers never see an exception from the fetch.
        return runCatching { addressRepository.fetchFavoriteAddressesWithPreSets() }
            .getOrElse { FavoriteAddressesModel() }
    }


    private fun fetchCurrentLocation() {
        launchCoroutine {

            // The pin goes to Loading first; the matching branch below decides what follows.
            pinStateFlow.value = PinState.Loading
            when (val result = locationRepository.getCurrentLocation()) {
                LocationResult.Error.NoPermission -> {
                    // Stores Refused, which triggers a refresh that emits DrawerEvent.
                    onLocationRefused()
                }

                LocationResult.Error.NoLocation -> {
                    analyticsGateway.post(NoLocationError(IllegalStateException()))
                }

                is LocationResult.Error.LocationServiceUnavailable -> {

                    // Without a resolvable exception the pin just shows Location. With one, a
                    // resolution request is emitted if one can be built.
                    if (result.exception == null) {
                        pinStateFlow.value = PinState.Location
                    } else {
                        buildResolutionRequest(result.exception)
                            ?.let { request ->
                                tryEmitNavigation(FavoriteLocationsIntent(request))
                            }
                    }

                }

                is LocationResult.Error.GenericLocationError -> {
                    analyticsGateway.post(GenericLocationError(result.throwable))

                }

                is LocationResult.Success -> {

                    runCatching {
                        // The device location is reverse-geocoded and set as the pickup at zoom
                        // 18. A failure goes to handleError, which resets the pin to Location.
                        val address = addressRepository.applyReverseGeocoding(
                            latitude = result.location.latitude,
                            longitude = result.location.longitude
                        )

                        setPickupLocation(
                            address = address,
                            lng = LatLng(address.latitude, address.longitude),
                            padding = 18f
                        )

                    }.onFailure { error ->
                        handleError(error, true)
                    }
                }
            }
        }
    }


    private fun applyCombinedState(
        state: CombinedState
    ) {

        // Padding is sent only when the picker is visible and the padding is positive; otherwise
        // the map padding is left as it was.
        if (state.visible && state.bottomPadding > 0) {
            mapInteractor.emitMapPadding(
                MapPadding(
                    bottom = state.bottomPadding
                )
            )
        }

        // True only with both a pickup and a determined remote app state. For example, a pickup
        // with an undetermined state gives false.
        val shouldShowDialog =
            state.pickupAddress != null &&
                    state.isRemoteAppStateDetermined

        // A null pickup becomes an empty string; otherwise the transformer formats the street name
        // and number.
        val newPickupAddress =
            state.pickupAddress
                ?.let { transformAddress.invoke(it.streetName, it.streetNumber) }
                .orEmpty()


        // A hidden picker reports 0 padding even when bottomPaddingFlow holds more.
        val newLocationState = MapLocationPickerState(
            visible = state.visible,
            bottomPadding = if (state.visible) state.bottomPadding else 0,
            pickupAddress = newPickupAddress,
            pinState = state.pinState
        )

        val newUserContinueState = shouldShowDialog

        // If neither the picker state nor the continue flag changed, no update is made.
        if (
            newLocationState == currentWhereToState().mapLocationPickerState &&
            newUserContinueState == currentWhereToState().allowContinueWithoutDestination
        ) return

        updateState(
            currentWhereToState().copy(
                mapLocationPickerState = newLocationState,
                allowContinueWithoutDestination = newUserContinueState
            )
        )
    }


    private fun setLocationPermission(preferenceState: LocationPermissionState) {
        // The refresh starts only after setLocationPermissionState has returned, in the same
        // coroutine.
        launchCoroutine {
            locationRepository.setLocationPermissionState(preferenceState)

            refreshLocationState()
        }
    }



    /**
     * Home and work both log the same interaction event and open the favorite search preset to
     * HOME or WORK with no address.
     */
    private fun onHomeAddressSelected() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("WHERE_TO"))
        tryEmitNavigation(NavigateToSearchFavoriteLocation(preSetFavoriteAddressType = PreSetFavoriteAddressType.HOME))
    }

    private fun onWorkAddressSelected() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("WHERE_TO"))
        tryEmitNavigation(NavigateToSearchFavoriteLocation(preSetFavoriteAddressType = PreSetFavoriteAddressType.WORK))
    }

    private fun onApproximateLocationGranted() {
        setLocationPermission(LocationPermissionState.Approximate)
    }


    private fun onSearchRequested() {
        // Goes through emitNavigationEvent, so the picker is hidden and ContinueToOrder follows
        // 300 ms later.
        launchCoroutine {
            emitNavigationEvent(ContinueToOrder)
        }
    }

    private fun removeFavoriteAddress(address: Address) {
        // Favorites are reloaded only after the removal succeeds. A removal failure posts
        // DeleteAddressError and leaves home and work unchanged.
        launchCoroutine {
            runCatching {
                addressRepository.removeAddressFromFavorites(address.addressId)
                loadFavoriteAddresses()
            }.onFailure {
                analyticsGateway.post(DeleteAddressError(it, "SUB_SOURCE_WHERE_TO_VIEW_MODEL"))
            }
        }
    }

    /**
     * Opens the favorite search with the chosen address and that address's own preset type.
     */
    private fun onFavoriteAddressSelected(address: Address) {
        tryEmitNavigation(
            NavigateToSearchFavoriteLocation(
                address = address,
                preSetFavoriteAddressType = address.preSetFavoriteAddressType
            )
        )
    }

    private fun onDestinationSelected(address: Address) {
        launchCoroutine {

            analyticsGateway.post(FavoriteLocationInteractionEvent("WHERE_TO"))

            // The destination is set on the builder before ContinueToOrder is emitted.
            placeOrderDataModelBuilder.setDestinationAddress(address)

            emitNavigationEvent(ContinueToOrder)
        }
    }


    private fun onAddressSelected(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("WHERE_TO"))
        // Goes out through messageEvents as a sheet, not through navigation.
        tryEmitMessage(EditFavoriteLocationArgs(address))
    }

    private fun onPreciseLocationGranted() {
        setLocationPermission(LocationPermissionState.Precise)
    }

    private fun onLocationRefused() {
        setLocationPermission(LocationPermissionState.Refused)
    }

    private fun onPickupSearchRequested() {
        // The search arguments must be stored under this key before OpenSearchScreen is emitted.
        // Destination search uses the same key with SearchFor.DESTINATION.
        navigationDataHandler.store(
            "SEARCH_SCREEN_NAVIGATION_ARG_KEY",
            SearchScreenArgs(
                SearchSource.WHERE_TO,
                SearchFor.PICKUP
            )
        )
        tryEmitNavigation(OpenSearchScreen)
    }


    private fun onOpenMapRequested() {
        tryEmitNavigation(JallaTraInPlaceViewModel)
    }

    private fun setBottomPadding(bottomPadding: Int) {
        bottomPaddingFlow.value = bottomPadding
    }

    private fun onDestinationSearchRequested() {
        navigationDataHandler.store(
            "SEARCH_SCREEN_NAVIGATION_ARG_KEY",
            SearchScreenArgs(
                SearchSource.WHERE_TO,
                SearchFor.DESTINATION
            )
        )
        tryEmitNavigation(OpenSearchScreen)
    }

    /**
     * With canShowUi the pin is reset to Location. Only AppError.TimeStampCheckError shows a
     * sheet; any other error produces no message.
     */
    private fun handleError(
        error: Throwable,
        canShowUi: Boolean = false
    ) {

        if (canShowUi) {
            pinStateFlow.value = PinState.Location
        }

        if (error is AppError.TimeStampCheckError) {
            launchCoroutine {
                tryEmitMessage(
                    WhereToEffect.AddressSelected(
                        createInvalidTimestampErrorSheetArgs()
                    )
                )
            }
        }
    }


    /**
     * padding is passed as the camera zoom level. The pickup is stored and the pin set to Location
     * before the camera moves.
     */
    private fun setPickupLocation(
        address: Address,
        lng: LatLng,
        padding: Float,
    ) {
        placeOrderDataModelBuilder.setPickupAddress(address)

        pinStateFlow.value = PinState.Location

        mapInteractor.emitCameraUpdate(
            MapCameraUpdate.LatLngZoomUpdate(
                latLng = lng,
                zoom = padding
            )
        )
    }

    private suspend fun shouldShowResendOrderSheet(): Boolean {

        val status = orderRepository.getOrderStatus()
        val rawDate = orderRepository.getOrderDateTime()

        // A missing date is passed as an empty string, and the parsed date's time, possibly null,
        // goes to isToday.
        val date = DateUtils.parseOrderDate(rawDate ?: "")
        val isToday = DateUtils.isToday(date?.time)

        // All three must hold. For example, a Placed order dated yesterday returns false.
        return isOrderPlacedOrNull(status) && isToday && orderRepository.isRemoteAppStateDetermined()
    }

    private fun isOrderPlacedOrNull(status: OrderStatus?): Boolean {
        return status == null || status == OrderStatus.Placed
    }


    /**
     * force comes from LocationPermissionRequested. For Approximate and OptInManual it emits
     * navigation instead of fetching or centring the map; None, Refused and Precise act the same
     * either way.
     */
    fun refreshLocationState(
        force: Boolean = false
    ) {

        // Cancelling the previous refresh stops an older read from acting after a newer one.
        permissionJob?.cancel()

        permissionJob = launchCoroutine {

            // Reads only the current preference value; flowOn runs the upstream on
            // Dispatchers.Main.
            val state = locationRepository.observeLocationPreference()
                .map { it.locationPermissionState }
                .flowOn(Dispatchers.Main)
                .first()

            // Recorded before acting, so onPermissionChanged compares later changes against it.
            locationPermissionState = state

            when (state) {

                LocationPermissionState.None -> {
                    tryEmitNavigation(OpenSearchEffect)
                }

                LocationPermissionState.Approximate -> {
                    if (force) {
                        tryEmitNavigation(OpenAddLabelEffect)
                    } else {
                        fetchCurrentLocation()
                    }
                }

                LocationPermissionState.Refused -> {
                    tryEmitNavigation(DrawerEvent)
                }

                LocationPermissionState.Precise -> {
                    fetchCurrentLocation()
                }

                LocationPermissionState.OptInManual -> {

                    if (force) {
                        tryEmitNavigation(DrawerEvent)
                    } else {
                        // Without force, manual opt-in moves the camera to its default position
                        // and sets the pin to OptInManual.
                        runOnMain {
                            mapInteractor.emitDefaultCameraUpdate()
                            pinStateFlow.value = PinState.OptInManual
                        }
                    }
                }
            }
        }
    }


    /**
     * Routes each intent to one handler, and several intents share a handler. For example,
     * TextButtonColors and UnitResult both set the destination, and ToggleIconButtonSize and
     * PaymentsEffect both clear with CLEAR_ALL.
     */
    fun handleIntent(intent: SealedEventBase) {
        when (intent) {

            is OnLifecycleEvent ->
                onLifecycleEvent(intent.event)


            is BottomPaddingChanged ->
                setBottomPadding(intent.bottomPadding)

            JallaTraClicked ->
                onOpenMapRequested()

            DialogEvent ->
                onPickupSearchRequested()

            LocationPermissionRequested -> {
                // The forced refresh makes Approximate and OptInManual lead to navigation.
                refreshLocationState(force = true)
            }

            IntentConsumer ->
                onHomeAddressSelected()

            is TextButtonColors ->
                onDestinationSelected(intent.address)

            is DrawerSectionComposables ->
                onAddressSelected(intent.address)

            WorkAddressClicked ->
                onWorkAddressSelected()

            is UnitResult ->
                onDestinationSelected(intent.address)

            is OtherAddressClicked ->
                onAddressSelected(intent.address)

            SearchRequested ->
                onSearchRequested()

            is RemoveFavoriteAddress ->
                removeFavoriteAddress(intent.address)

            is FavoriteAddressSelected ->
                onFavoriteAddressSelected(intent.address)

            DestinationSearchClicked ->
                onDestinationSearchRequested()

            RouteUpdate ->
                onPreciseLocationGranted()

            ButtonSize ->
                onLocationRefused()

            ApproximateLocationGranted ->
                onApproximateLocationGranted()

            PlaceOrderEvent ->
                launchCoroutine {
                    resendOrder()
                }

            PreserveOrderDataRequested ->
                clearOrder(ClearOrderStrategy.PRESERVE_PLACE_ORDER_DATA)

            PreserveOrderDataRetried ->
                clearOrder(ClearOrderStrategy.PRESERVE_PLACE_ORDER_DATA)

            DialogEvent2 ->
                onOpenCampaignIntentRetried()

            ToggleIconButtonSize ->
                clearOrder(ClearOrderStrategy.CLEAR_ALL)

            FavoriteLocationsViewModel ->
                emitDefaultNavigation()

            PaymentsEffect ->
                clearOrder(ClearOrderStrategy.CLEAR_ALL)


        }
    }

    /**
     * Cancels the three tracked jobs. The collectors started with launchIn(viewModelScope) are not
     * tracked here.
     */
    override fun onCleared() {
        super.onCleared()
        permissionJob?.cancel()
        pendingJob?.cancel()
        locationJob?.cancel()
    }

    /**
     * With no replay and one extra slot, events reach only current collectors, and one event can
     * wait for a busy collector.
     */
    private val mutableNavigationEvents =
        MutableSharedFlow<SealedActionBase>(
            replay = 0,
            extraBufferCapacity = 1
        )

    val navigationEvents: SharedFlow<SealedActionBase> =
        mutableNavigationEvents.asSharedFlow()

    private val mutableMessageEvents =
        MutableSharedFlow<SealedSheetBase>(
            replay = 0,
            extraBufferCapacity = 1
        )

    val messageEvents: SharedFlow<SealedSheetBase> =
        mutableMessageEvents.asSharedFlow()

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    /**
     * started goes true first so the picker can become visible. Then map idle collection starts,
     * the resend sheet check and map setup run, and favorites load in their own coroutine.
     */
    override fun onStart() {
        startedFlow.value = true
        observeMapEvents()
        showResendOrderSheet()
        configureMap()
        launchCoroutine {
            loadFavoriteAddresses()
        }
    }

    /**
     * Hides the picker through the combined state and stops map idle geocoding until the next
     * onStart.
     */
    override fun onStop() {
        startedFlow.value = false
        locationJob?.cancel()
    }

    val uiState = createStateFlow()

    /**
     * Must stay below the shared flows and uiState, because properties and init blocks run in
     * declaration order and these calls emit events. The refresh runs last and drives the first
     * location fetch.
     */
    init {
        observeScreenState()
        observeResolveLocationEvents()
        observeLocationPreferenceChanges()
        emitMainStartDestination()
        observeAppStateDetermined()
        refreshLocationState()
    }


    /**
     * invoke suspends until the map state flow yields a MapIdleFirst result and emits it to the
     * given collector. take(1) then ends the collection.
     */
    internal class FirstStateCollector(private val viewModel: WhereToViewModel) {

        // Re-emits only the first MapIdleFirst result of the map interactor
        suspend operator fun invoke(collector: FlowCollector<GeocodeResult>, it: MapIdle.MapIdleSecond) {
            collector.emitAll(
                SuccessFilterFlow(viewModel.mapInteractor.mapStateFlow)
                    .take(1)
            )
        }
    }

    internal class ReverseGeocodeAction(private val viewModel: WhereToViewModel) {

        /**
         * Geocodes the result's position and sets it as the pickup, moving the camera to
         * data.zoom. Any failure resets the pin through handleError and may show the timestamp
         * sheet.
         */
        suspend fun runWith(data: GeocodeResult) {
            try {
                val address = viewModel.addressRepository.applyReverseGeocoding(
                    data.latLng.latitude,
                    data.latLng.longitude
                )
                viewModel.setPickupLocation(
                    address,
                    data.latLng,
                    data.zoom
                )
            } catch (error: Throwable) {
                viewModel.handleError(error, true)
            }
        }
    }

    internal class LoadingStateAction(private val viewModel: WhereToViewModel) {

        suspend fun runWith(data: MapIdle.MapIdleSecond) {
            // Puts the pin back to Loading each time it runs.
            viewModel.pinStateFlow.value = PinState.Loading
        }
    }

    private class StateCombiner {

        suspend fun combine(
            fg: Boolean,
            cg: Boolean,
            ss: Int,
            hp: ro.weldanix.base.domain.model.Address?,
            pinState: PinState,
            locationRefreshing: Boolean
        ): CombinedState {
            // Builds CombinedState the same way the combine in observeScreenState does: visible
            // only when both leading flags are true, everything else copied unchanged.
            return CombinedState(
                visible = fg && cg,
                bottomPadding = ss,
                pickupAddress = hp,
                pinState = pinState,
                isRemoteAppStateDetermined = locationRefreshing
            )
        }
    }

    /**
     * Maps each preference to its permission state, one emission per input, in the collector's
     * coroutine.
     */
    class LocationPermissionFlow(
        private val flow: Flow<LocationPreference>
    ) : Flow<LocationPermissionState> {

        override suspend fun collect(collector: FlowCollector<LocationPermissionState>) {
            flow.collect(LocationPermissionCollector(collector))
        }

        class LocationPermissionCollector(
            private val collector: FlowCollector<LocationPermissionState>
        ) : FlowCollector<LocationPreference> {

            override suspend fun emit(value: LocationPreference) {
                collector.emit(value.locationPermissionState)
            }
        }
    }

    /**
     * Emits only the map idle event of each geocode result.
     */
    class ResultValueFlow(
        private val flow: Flow<GeocodeResult>
    ) : Flow<MapIdle> {

        override suspend fun collect(collector: FlowCollector<MapIdle>) {
            flow.collect(ResultValueCollector(collector))
        }

        class ResultValueCollector(
            private val collector: FlowCollector<MapIdle>
        ) : FlowCollector<GeocodeResult> {

            override suspend fun emit(value: GeocodeResult) {
                collector.emit(value.event)
            }
        }
    }

    class LocationGrantFlow(
        private val flow: Flow<LocationPreference>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(LocationGrantCollector(collector))
        }

        class LocationGrantCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<LocationPreference> {

            override suspend fun emit(value: LocationPreference) {
                // True for Precise or OptInManual only; Approximate, Refused and None give false.
                // locationGrantFlow in observeScreenState counts Approximate instead.
                val isGranted = value.locationPermissionState in listOf(
                    ro.weldanix.base.repository.location.LocationPermissionState.Precise,
                    ro.weldanix.base.repository.location.LocationPermissionState.OptInManual
                )
                collector.emit(isGranted)
            }
        }
    }

    class SuccessFilterFlow(
        private val flow: Flow<GeocodeResult>
    ) : Flow<GeocodeResult> {

        override suspend fun collect(collector: FlowCollector<GeocodeResult>) {
            flow.collect(SuccessFilterCollector(collector))
        }

        class SuccessFilterCollector(
            private val collector: FlowCollector<GeocodeResult>
        ) : FlowCollector<GeocodeResult> {

            override suspend fun emit(value: GeocodeResult) {
                // MapIdleFirst results pass through unchanged, and any other event is dropped.
                if (value.event is MapIdle.MapIdleFirst) {
                    collector.emit(value)
                }
            }
        }
    }

    class NullDestinationFlow(
        private val flow: Flow<Unit>,
        private val viewModel: WhereToViewModel
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            flow.collect(NullDestinationCollector(collector, viewModel))
        }

        class NullDestinationCollector(
            private val collector: FlowCollector<Unit>,
            private val viewModel: WhereToViewModel
        ) : FlowCollector<Unit> {

            override suspend fun emit(value: Unit) {
                // The destination is read at each emission, so a Unit passes only while no
                // destination address is set at that moment.
                if (viewModel.placeOrderDataModelBuilder.destinationAddress == null) {
                    collector.emit(value)
                }
            }
        }
    }
}

// Stand-in for ro.weldanix.base.extensions.combine (six flows), which is not in the tree.
@Suppress("UNCHECKED_CAST")
private fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4, flow5, flow6) { values ->
    transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6)
}
