/*
 * Drives the place-order screen: it reads the pickup, optional intermediary stop, destination,
 * ride info and payment preference held by the place-order data builder, turns them into screen
 * state and map updates, and places the order on request. UI input arrives through processIntent.
 * One-shot navigation goes out on eventsFlow, and dialogs and sheets go out on effectsFlow.
 * onResume starts the order-details and map pipelines and starts fetches for the payment
 * preference and ride info; those fetches write their results back into the builder, so the
 * combined flows emit again. onPause stops map rendering and resets the map. The methods share the
 * three job handles, the loading and tip flows, the last network state and the screen-active flag.
 */
package placeorder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import com.google.android.gms.maps.model.LatLngBounds
import app.core.DensityProvider
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.map.state.MapInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import map.MapCameraUpdate
import map.MapConfig
import map.MapIdle
import map.MapPadding
import map.MapRoute
import map.RideState
import app.navigation.PendingResultStore
import app.network.NetworkState
import app.network.NetworkStateInteractor
import ro.weldanix.R
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.place_order_events.FetchPaymentPreferenceError
import ro.weldanix.analytics.api.events.place_order_events.FetchRideInfoError
import ro.weldanix.analytics.api.events.place_order_events.PlaceOrderError
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PelbeVio
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchScreenArgs
import ro.weldanix.base.domain.model.SearchSource
import ro.weldanix.base.domain.model.PaymentPreferenceKt
import ro.weldanix.base.domain.model_extensions.toLatLng
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.repository.payments.PaymentsRepository
import ro.weldanix.base.repository.ride_info.RideInfoRepository
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.error_handling.AppError
import ro.weldanix.ui.map.presentation.MapMarkerType
import ro.weldanix.ui.place_order.PlaceOrderState
import ro.weldanix.ui.place_order.RideFareBottomSheetState
import app.analytics.DialogText
import app.placeorder.ClearIntermediaryDestination
import app.placeorder.ConfirmRide
import app.placeorder.ConfirmRideAgain
import app.placeorder.DismissSheet
import app.placeorder.DismissSheetEffect
import app.placeorder.NavigateBack
import app.placeorder.NavigateToJallaTraInPlace
import app.placeorder.OnLifecycleEvent
import app.placeorder.OpenDestinationSearch
import app.placeorder.OpenIntermediarySearch
import app.placeorder.OpenPickupSearch
import app.placeorder.PaymentPreferenceClick
import app.placeorder.PaymentsEffect
import app.placeorder.PaymentsIntent
import app.placeorder.PlaceOrderAgain
import app.placeorder.PlaceOrderEvent
import app.placeorder.PlaceOrderIntent
import app.placeorder.PlaceOrderMapState
import app.placeorder.PlaceOrderRequest
import app.placeorder.SetTipPercent
import app.placeorder.ShowDialogEffect
import app.placeorder.ShowNegativeBalanceDialogEffect
import app.placeorder.ShowOptions
import app.placeorder.ShowOptionsDialogEffect
import app.placeorder.ShowRideFareEffect
import app.placeorder.ShowRideFareSheet
import app.placeorder.StartLoading
import app.placeorder.SubmitOrder

class PlaceOrderViewModel(
    private val orderLifecycleHandler: OrderLifecycleHandler,
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val paymentsRepository: PaymentsRepository,
    private val rideInfoRepository: RideInfoRepository,
    private val orderRepository: OrderRepository,
    private val mapInteractor: MapInteractor,
    private val networkStateInteractor: NetworkStateInteractor,
    private val transformAddress: UiAddressTransformer,
    private val navigationDataHandler: PendingResultStore,
    private val displayUtils: DensityProvider,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<PlaceOrderState>(PlaceOrderState()) {

    /**
     * Handle of the running preference fetch. fetchPaymentPreference checks it so that onResume
     * and a reconnect never run two fetches at once.
     */
    private var paymentPreferenceJob: Job? = null

    /**
     * Handle of the order-details pipeline. It is cancelled and replaced on every
     * observeOrderDetails call, so repeated resumes do not stack collectors.
     */
    private var orderDetailsJob: Job? = null

    /**
     * Handle of the map pipeline, cancelled and replaced by each observeRideFare call in the same
     * way.
     */
    private var rideFareJob: Job? = null

    /**
     * Last non-null network state seen. showPlaceOrderError reads it to choose the dialog message,
     * and it stays null until the first emission.
     */
    private var networkState: NetworkState? = null

    /**
     * True only between onResume and onPause. getMapRoute returns null while it is false, so a
     * paused screen renders nothing on the map.
     */
    private var isScreenActive = false

    /**
     * Latest value from SetTipPercent. It is one input of the map pipeline's combine, so each
     * change triggers a re-render.
     */
    private val tipPercentFlow = MutableStateFlow(0)
    /**
     * Three-state loading flag: null before the first resume, true while the camera should frame
     * the ride, and false once the map reports MapIdleSecond. isLoading treats null as true.
     */
    private val isLoadingFlow = MutableStateFlow<Boolean?>(null)

    /**
     * Holds one combined emission of the six builder flows, in the order the combine passes them
     * to this constructor.
     */
    private data class PlaceOrderDataDTO(
        val pickupAddress: Address,
        val pelbeVio: PelbeVio?,
        val intermediaryDestinationAddress: Address?,
        val destinationAddress: Address?,
        val rideInfo: RideInfo?,
        val paymentPreference: PaymentPreference?,
    )

    /**
     * With replay 0, an event sent while nothing collects is dropped. With one extra slot, a
     * second event that arrives before the collector takes the first makes tryEmit return false,
     * and that event is lost.
     */
    private val eventsMutable = MutableSharedFlow<PaymentsIntent>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val eventsFlow: SharedFlow<PaymentsIntent> = eventsMutable.asSharedFlow()

    /**
     * Same buffering as the events flow. Dialogs and sheets can be dropped in the same cases.
     */
    private val effectsMutable = MutableSharedFlow<PaymentsEffect>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val effectsFlow: SharedFlow<PaymentsEffect> = effectsMutable.asSharedFlow()

    val mapState = observeState()

    /**
     * These four collectors live in viewModelScope for the whole life of the view model, unlike
     * the pipelines that onResume restarts.
     */
    init {
        observeNetworkState()
        observeOrderLifecycle()
        observeMapEvents()
        observeMapMarkers()
    }

    private fun setTipPercent(tipPercent: Int) {
        tipPercentFlow.value = tipPercent
    }

    /**
     * Restarts the map pipeline on each resume and first re-enables marker clicks, scrolling and
     * zooming.
     */
    private fun observeRideFare() {
        mapInteractor.emitMapSettings(
            MapConfig(
                markersClickable = true,
                scrollGesturesEnabled = true,
                zoomGesturesEnabled = true,
            )
        )

        rideFareJob?.cancel()
        // Emits whenever the tip, the builder's ride info or the loading flag changes. Only the
        // tip value is used; the other two act as triggers, because getMapRoute rereads the
        // builder's current fields. Null results (paused screen, no pickup) are filtered out.
        rideFareJob = combine(
            tipPercentFlow.asStateFlow(),
            placeOrderDataModelBuilder.rideInfoFlow(),
            isLoadingFlow.asStateFlow(),
        ) { tipPercent, _, _ -> getMapRoute(tipPercent) }
            .filterNotNull()
            .onEach { renderRideOnMap(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Pushes padding, ride state, route and camera into the map interactor. The path depends on
     * whether a destination exists and whether loading is still in progress.
     */
    private fun renderRideOnMap(state: PlaceOrderMapState) {
        // The top padding converts 60 dp to pixels; at density 2.5 that is 150 px.
        mapInteractor.emitMapPadding(
            MapPadding(
                top = (60 * displayUtils.density).toInt(),
                bottom = state.sheetHeight,
            )
        )

        // With a destination, the map shows pickup, the optional stop and the destination
        // together.
        if (state.destinationLatLng != null) {
            mapInteractor.emitStateUpdate(
                RideState.PlaceOrderWithDestination(
                    pickupLatLng = state.pickupLatLng,
                    intermediaryDestinationLatLng = state.intermediaryDestinationLatLng,
                    destinationLatLng = state.destinationLatLng,
                )
            )

            // No route is emitted when the ride info or its decoded route is null.
            state.rideInfo?.decodedRideRoute?.let {
                mapInteractor.emitMapRoute(
                    MapRoute(it)
                )
            }

            // While loading, the camera fits every stop inside 76 dp of padding; at density 3 that
            // is 228 px. After loading ends, the pending camera update is cleared instead.
            if (isLoading()) {
                val boundsLatLng = LatLngBounds.builder().apply {
                    include(state.pickupLatLng)
                    include(state.destinationLatLng)

                    state.intermediaryDestinationLatLng?.let {
                        include(it)
                    }
                }.build()

                val boundsPadding = (76 * displayUtils.density).toInt()

                mapInteractor.emitCameraUpdate(
                    MapCameraUpdate.LatLngBoundsUpdate(boundsLatLng, boundsPadding)
                )
            } else {
                mapInteractor.clearCameraUpdate()
            }
        } else {
            // Without a destination, the route is removed and only the pickup is shown. While
            // loading, the camera zooms to the pickup at level 17.
            mapInteractor.clearMapRoute()
            mapInteractor.emitStateUpdate(RideState.PlaceOrderNoDestination(state.pickupLatLng))

            if (isLoading()) {
                mapInteractor.emitCameraUpdate(
                    MapCameraUpdate.LatLngZoomUpdate(
                        latLng = state.pickupLatLng,
                        zoom = 17f,
                    )
                )
            } else {
                mapInteractor.clearCameraUpdate()
            }
        }
    }

    /**
     * Called from onPause; the map is returned to the idle ride state with no route.
     */
    private fun resetMap() {
        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.clearMapRoute()
    }

    /**
     * When the map reports its MapIdleSecond event, loading ends and the place-order button is
     * enabled. After that, renders stop moving the camera until startLoading or onResume sets
     * loading again.
     */
    private fun observeMapEvents() {
        mapInteractor.mapStateFlow
            .map { it.event }
            .filterIsInstance<MapIdle.MapIdleSecond>()
            .onEach {
                isLoadingFlow.value = false
                setState(
                    currentState().copy(
                        isPlaceOrderCTAEnabled = true
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Picks the street number from the PelbeVio when it differs from the address's number.
     * Example: PelbeVio "14" and address "12" gives "14"; both "12" gives "12". A null PelbeVio
     * against a non-null address number yields null, not the address number.
     */
    private fun formatStreetAddress(
        pelbeVio: PelbeVio?,
        address: Address
    ): String {
        val streetNumber =
            if (pelbeVio?.streetNumber == address.streetNumber) {
                address.streetNumber
            } else {
                pelbeVio?.streetNumber
            }

        return transformAddress(
            address.streetName,
            streetNumber,
        )
    }

    /**
     * Each marker tap from the map is turned into navigation by emitMarkerSelected.
     */
    private fun observeMapMarkers() {
        mapInteractor.markerTypeFlow
            .onEach { emitMarkerSelected(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the map input from the builder's current fields. It returns null while the screen is
     * inactive or the builder has no pickup; the destination and the intermediary stop may each be
     * null.
     */
    private fun getMapRoute(tipPercent: Int): PlaceOrderMapState? {
        if (!isScreenActive) return null

        val pickupAddress = placeOrderDataModelBuilder.pickupAddress ?: return null
        val intermediaryDestinationAddress =
            placeOrderDataModelBuilder.intermediaryDestinationAddress
        val destinationAddress = placeOrderDataModelBuilder.destinationAddress
        val rideInfo = placeOrderDataModelBuilder.rideInfo

        return PlaceOrderMapState(
            pickupLatLng = pickupAddress.toLatLng(),
            intermediaryDestinationLatLng = intermediaryDestinationAddress?.toLatLng(),
            destinationLatLng = destinationAddress?.toLatLng(),
            rideInfo = rideInfo,
            sheetHeight = tipPercent,
        )
    }

    /**
     * Clears the order on each resume, in its own coroutine, using the strategy that keeps the
     * place-order data.
     */
    private fun clearOrderData() {
        launchCoroutine {
            orderRepository.clearOrder(
                clearOrderStrategy = ClearOrderStrategy.PRESERVE_PLACE_ORDER_DATA
            )
        }
    }

    /**
     * Without a pickup, it navigates away and starts no pipeline. Otherwise any earlier collector
     * is replaced.
     */
    fun observeOrderDetails() {
        if (placeOrderDataModelBuilder.pickupAddress == null) {
            emitUiEvent(PlaceOrderIntent.NavigateToAddFavoritePlace)
            return
        }

        orderDetailsJob?.cancel()
        // Waits for the first non-null pickup, then re-renders on every builder change. Example:
        // ride info present but the preference still loading keeps the button disabled; the button
        // is enabled only when the preference, the ride info and the remote app state are all
        // present.
        orderDetailsJob = combine(
            placeOrderDataModelBuilder.pickupAddressFlow().filterNotNull(),
            placeOrderDataModelBuilder.pelbeVioFlow(),
            placeOrderDataModelBuilder.intermediaryDestinationAddressFlow(),
            placeOrderDataModelBuilder.destinationAddressFlow(),
            placeOrderDataModelBuilder.rideInfoFlow(),
            placeOrderDataModelBuilder.paymentPreferenceFlow(),
            ::PlaceOrderDataDTO,
        )
            .onEach { draft ->
                val isRemoteAppStateDetermined = orderRepository.isRemoteAppStateDetermined()
                // The state is read inside each emission, so fields changed elsewhere in the
                // meantime are kept by the copy.
                val state = currentState()
                val pickupAddress = formatStreetAddress(
                    pelbeVio = draft.pelbeVio,
                    address = draft.pickupAddress
                )

                val intermediaryDestinationAddress =
                    draft.intermediaryDestinationAddress?.let { transformAddress(it.streetName, it.streetNumber) }
                val destinationAddress =
                    draft.destinationAddress?.let { transformAddress(it.streetName, it.streetNumber) }

                setState(
                    state.copy(
                        pickupStreetNameAndNumber = pickupAddress,
                        intermediaryDestinationStreetNameAndNumber = intermediaryDestinationAddress,
                        destinationStreetNameAndNumber = destinationAddress,
                        rideInfo = draft.rideInfo,
                        paymentPreference = draft.paymentPreference,
                        isPlaceOrderCTAEnabled = draft.paymentPreference != null &&
                            draft.rideInfo != null &&
                            isRemoteAppStateDetermined,
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * tryEmit does not suspend, so this can be called from non-suspending code. Its result is
     * ignored.
     */
    private fun emitUiEvent(event: PaymentsIntent) {
        eventsMutable.tryEmit(event)
    }

    /**
     * Same as emitUiEvent, for dialog and sheet effects.
     */
    private fun emitEffect(effect: PaymentsEffect) {
        effectsMutable.tryEmit(effect)
    }

    /**
     * Returns silently when the builder has no complete order data. The button is disabled on main
     * before the call, which blocks repeat taps. Every failure branch re-enables it. On success it
     * stays disabled here, and leaving the screen happens only through onOrderPlaced when the
     * lifecycle handler reports Placed.
     */
    private fun placeOrder() {
        launchCoroutine {
            val placeOrderData = placeOrderDataModelBuilder.placeOrderData ?: return@launchCoroutine

            runOnMain {
                setState(
                    currentState().copy(
                        isPlaceOrderCTAEnabled = false,
                    )
                )
            }

            try {
                orderLifecycleHandler.placeOrder(placeOrderData)
            } catch (e: Throwable) {
                // A negative balance gets its own dialog, an unspecified error shows its human
                // message, and anything else gets the generic place-order dialog.
                when (e) {
                    is AppError.NegativeBalance -> {
                        showNegativeBalanceDialog()
                    }

                    is AppError.Unspecified -> {
                        showUnspecifiedError(e, e.humanMessage)
                    }

                    else -> {
                        showPlaceOrderError(e)
                    }
                }
            }
        }
    }

    /**
     * The error dialog appears only when a non-cash preference was already set. Cash is then
     * stored in every case, replacing whatever was there.
     */
    private suspend fun ensureCashPreference() {
        if (!placeOrderDataModelBuilder.isPaymentPreferenceCashOrNull()) {
            runOnMain {
                showCashErrorDialog()
            }
        }

        placeOrderDataModelBuilder.setPaymentPreference(PaymentPreferenceKt.getCashPaymentPreference())
    }

    private fun showCashErrorDialog() {
        emitEffect(
            ShowDialogEffect(
                DialogArgs(
                    type = ActionResult.Error,
                    title = DialogText.ResourceText(2131821844),
                    message = DialogText.ResourceText(2131821843),
                )
            )
        )
    }

    /**
     * Fetches the preferred payment method and tip and combines them into one preference in the
     * builder. It is skipped while a previous fetch is still active.
     */
    private fun fetchPaymentPreference() {
        paymentPreferenceJob.let {
            if (it?.isActive == true) return
        }

        paymentPreferenceJob = launchCoroutine {
            try {
                // Both requests run concurrently. If one fails, the scope cancels the other, and
                // the exception reaches the catch blocks below.
                coroutineScope {
                    val paymentPreferenceDeferred = async {
                        paymentsRepository.getPreferredPaymentMethod()
                    }

                    val tipDeferred = async {
                        paymentsRepository.getPreferredTip()
                    }

                    // The builder is updated only when both requests succeed.
                    val paymentMethod = paymentPreferenceDeferred.await()
                    val tip = tipDeferred.await()

                    val paymentPreference = PaymentPreference(
                        paymentMethod = paymentMethod,
                        tip = tip
                    )

                    placeOrderDataModelBuilder.setPaymentPreference(paymentPreference)
                }
            } catch (e: CancellationException) {
                ensureCashPreference()
                throw e
            } catch (e: Throwable) {
                analyticsGateway.post(FetchPaymentPreferenceError(e))
                ensureCashPreference()
            }
        }
    }

    /**
     * Missing intermediary or destination coordinates are sent as 0.0. A failed fetch is reported
     * to analytics and stores a default RideInfo in place of the fetched one.
     */
    private fun fetchRideInfo() {
        launchCoroutine {
            val pickupAddress = placeOrderDataModelBuilder.pickupAddress ?: return@launchCoroutine
            val intermediaryDestinationAddress =
                placeOrderDataModelBuilder.intermediaryDestinationAddress
            val destinationAddress = placeOrderDataModelBuilder.destinationAddress

            try {
                val rideInfo = rideInfoRepository.fetchRideInfo(
                    pickupLatitude = pickupAddress.latitude,
                    pickupLongitude = pickupAddress.longitude,
                    intermediaryDestinationLatitude = intermediaryDestinationAddress?.latitude ?: 0.0,
                    intermediaryDestinationLongitude = intermediaryDestinationAddress?.longitude ?: 0.0,
                    destinationLatitude = destinationAddress?.latitude ?: 0.0,
                    destinationLongitude = destinationAddress?.longitude ?: 0.0,
                )

                placeOrderDataModelBuilder.setRideInfo(rideInfo)
            } catch (e: Throwable) {
                analyticsGateway.post(FetchRideInfoError(e))
                placeOrderDataModelBuilder.setRideInfo(RideInfo())
            }
        }
    }

    /**
     * Falls back to a fresh default state if the base state is not a PlaceOrderState.
     */
    private fun currentState() = stateFlow.value as? PlaceOrderState ?: PlaceOrderState()

    /**
     * A null flag, before the first resume, counts as loading.
     */
    private fun isLoading() = isLoadingFlow.value ?: true

    /**
     * Several intents share handlers. ConfirmRide and ConfirmRideAgain both navigate to WhereTo.
     * PlaceOrderRequest, PlaceOrderAgain and SubmitOrder all call placeOrder.
     */
    fun processIntent(intent: PlaceOrderEvent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)

            is SetTipPercent -> setTipPercent(intent.percent)
            is ClearIntermediaryDestination -> clearIntermediaryDestination()
            ConfirmRide -> emitUiEvent(PlaceOrderIntent.NavigateToWhereTo)
            ShowRideFareSheet -> showRideFareSheet()
            OpenPickupSearch -> openPickupSearch()
            OpenIntermediarySearch -> openIntermediarySearch()
            OpenDestinationSearch -> openDestinationSearch()
            PaymentPreferenceClick -> emitUiEvent(PlaceOrderIntent.AddPaymentMethod)
            ConfirmRideAgain -> emitUiEvent(PlaceOrderIntent.NavigateToWhereTo)
            DismissSheet -> emitDismissSheet()
            PlaceOrderRequest -> placeOrder()
            ShowOptions -> showOptionsDialog()
            StartLoading -> startLoading()
            NavigateBack -> emitNavigateBack()
            PlaceOrderAgain -> placeOrder()
            SubmitOrder -> placeOrder()
        }
    }

    /**
     * The driver marker, or a marker whose address is missing in the builder, produces no event.
     */
    private fun emitMarkerSelected(markerType: MapMarkerType) {
        val address = when (markerType) {
            MapMarkerType.PICKUP -> placeOrderDataModelBuilder.pickupAddress
            MapMarkerType.DESTINATION -> placeOrderDataModelBuilder.destinationAddress
            MapMarkerType.INTERMEDIARY_DESTINATION -> placeOrderDataModelBuilder.intermediaryDestinationAddress
            MapMarkerType.DRIVER -> null
        } ?: return

        emitUiEvent(
            NavigateToJallaTraInPlace(
                address = address,
                markerType = markerType,
            )
        )
    }

    /**
     * Every CONNECTED emission tries a preference fetch, and the job guard drops overlapping ones.
     * The state is stored after that call.
     */
    private fun observeNetworkState() {
        networkStateInteractor.networkState()
            .filterNotNull()
            .onEach {
                if (it == NetworkState.CONNECTED) {
                    fetchPaymentPreference()
                }

                networkState = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * flowOn applies only to the upstream lifecycle flow. Of all lifecycle states, only Placed is
     * handled.
     */
    private fun observeOrderLifecycle() {
        orderLifecycleHandler.observeState()
            .filterNotNull()
            .flowOn(Dispatchers.Main)
            .onEach {
                if (it is OrderLifecycleState.Placed) {
                    onOrderPlaced()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only network errors show a dialog. Every other error reaching this handler is ignored.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is AppError.NetworkError -> {
                emitEffect(
                    ShowDialogEffect(
                        DialogArgs(
                            type = ActionResult.Error,
                            title = DialogText.ResourceText(2131821500),
                            message = DialogText.ResourceText(2131821499),
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Makes later renders frame the camera again. The button stays disabled until the map next
     * reports MapIdleSecond.
     */
    private fun startLoading() {
        isLoadingFlow.value = true
        setState(currentState().copy(isPlaceOrderCTAEnabled = false))
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    /**
     * Stops map rendering, because getMapRoute now returns null, and resets the map.
     */
    override fun onPause() {
        isScreenActive = false
        resetMap()
    }

    /**
     * Loading is set first so that the first render after resume frames the camera. If
     * observeOrderDetails navigates away for a missing pickup, the remaining steps still run.
     */
    override fun onResume() {
        isScreenActive = true

        isLoadingFlow.value = true
        observeOrderDetails()
        fetchPaymentPreference()
        fetchRideInfo()
        clearOrderData()
        observeRideFare()
    }

    /**
     * Stores the search arguments under the shared key before emitting PinClick. The three
     * open-search methods differ only in searchFor.
     */
    private fun openDestinationSearch() {
        navigationDataHandler.store(
            "SEARCH_SCREEN_NAVIGATION_ARG_KEY",
            SearchScreenArgs(
                searchSource = SearchSource.PLACE_ORDER,
                searchFor = SearchFor.DESTINATION,
            )
        )

        emitUiEvent(PlaceOrderIntent.PinClick)
    }

    private fun openIntermediarySearch() {
        navigationDataHandler
            .store(
                key = "SEARCH_SCREEN_NAVIGATION_ARG_KEY",
                data = SearchScreenArgs(
                    searchSource = SearchSource.PLACE_ORDER,
                    searchFor = SearchFor.INTERMEDIARY_DESTINATION,
                )
            )

        emitUiEvent(PlaceOrderIntent.PinClick)
    }

    /**
     * Removes the intermediary stop from the builder, then navigates to the add-favourite-place
     * destination.
     */
    private fun clearIntermediaryDestination() {
        placeOrderDataModelBuilder.clearIntermediaryPlaceOrderData()
        emitUiEvent(PlaceOrderIntent.NavigateToAddFavoritePlace)
    }

    /**
     * Re-enables the button on main before emitting the dialog, so the user can retry after
     * paying.
     */
    private suspend fun showNegativeBalanceDialog() {
        runOnMain {
            setState(
                currentState().copy(
                    isPlaceOrderCTAEnabled = true
                )
            )
        }

        emitEffect(
            ShowNegativeBalanceDialogEffect(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.common_account_balance_negative_title),
                    positiveButtonText = DialogText.ResourceText(R.string.common_account_balance_negative_action_pay_now),
                    message =
                        DialogText.ResourceText(R.string.common_account_balance_negative_subtitle),
                )
            )
        )
    }

    /**
     * Emits the options dialog with edit and delete buttons.
     */
    private fun showOptionsDialog() {
        emitEffect(
            ShowOptionsDialogEffect(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.common_hype_overlay_title),
                    message =
                        DialogText.ResourceText(R.string.common_hype_overlay_subtitle),
                    positiveButtonText = DialogText.ResourceText(R.string.common_edit),
                    negativeButtonText = DialogText.ResourceText(R.string.common_delete),
                    headerIconResId = R.drawable.bg_bottom_sheet,
                )
            )
        )
    }

    private fun openPickupSearch() {
        navigationDataHandler
            .store(
                key = "SEARCH_SCREEN_NAVIGATION_ARG_KEY",
                data = SearchScreenArgs(
                    searchSource = SearchSource.PLACE_ORDER,
                    searchFor = SearchFor.PICKUP,
                )
            )

        emitUiEvent(PlaceOrderIntent.PinClick)
    }

    /**
     * Back navigation emits the same event as a missing pickup in observeOrderDetails.
     */
    private fun emitNavigateBack() {
        emitUiEvent(PlaceOrderIntent.NavigateToAddFavoritePlace)
    }

    private fun emitDismissSheet() {
        emitEffect(DismissSheetEffect)
    }

    /**
     * Performs the same map reset as resetMap, then navigates to driver tracking.
     */
    private fun onOrderPlaced() {
        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.clearMapRoute()
        emitUiEvent(PlaceOrderIntent.DriverTracking)
    }

    /**
     * Example: a last network state of DISCONNECTED gives the network-retry message, while a null
     * or connected state gives the payment message. The button is re-enabled before the dialog is
     * emitted.
     */
    private suspend fun showPlaceOrderError(throwable: Throwable) {
        analyticsGateway.post(PlaceOrderError(throwable))

        val subtitle = when {
            networkState == NetworkState.DISCONNECTED -> {
                DialogText.ResourceText(
                    R.string.common_alert_message_network_issue_bad_gateway_2_retry
                )
            }
            else -> {
                DialogText.ResourceText(
                    R.string.common_alert_message_could_not_proccess_payment
                )
            }
        }

        runOnMain {
            setState(currentState().copy(isPlaceOrderCTAEnabled = true))
        }
        emitEffect(
            ShowDialogEffect(
                DialogArgs(
                    type = ActionResult.Error,
                    message = subtitle,
                    title = DialogText.ResourceText(R.string.alert_title_oops),
                )
            )
        )
    }

    /**
     * The dialog message is the error's own text, shown literally rather than looked up as a
     * resource.
     */
    private suspend fun showUnspecifiedError(throwable: Throwable, humanMessage: String) {
        analyticsGateway.post(PlaceOrderError(throwable))

        runOnMain {
            setState(currentState().copy(isPlaceOrderCTAEnabled = true))
        }
        emitEffect(
            ShowDialogEffect(
                DialogArgs(
                    type = ActionResult.Error,
                    title = DialogText.ResourceText(R.string.alert_title_oops),
                    message = DialogText.LiteralStringData(humanMessage),
                )
            )
        )
    }

    /**
     * Returns silently without ride info or a ride fare. The payment type may be null when no
     * preference is set yet.
     */
    private fun showRideFareSheet() {
        val rideInfo = currentState().rideInfo ?: return
        val rideFare = rideInfo.rideFare ?: return
        val paymentType = currentState().paymentPreference?.paymentMethod?.paymentType

        val rideFareBottomSheetState = RideFareBottomSheetState(
            rideFare = rideFare,
            paymentType = paymentType,
        )
        emitEffect(ShowRideFareEffect(rideFareBottomSheetState))
    }
}
