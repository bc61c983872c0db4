/*
 * Drives the screen shown while an order waits for a driver. It starts the lookup through
 * OrderLifecycleHandler, follows the handler's lifecycle states and the repository's driver list,
 * and turns them into SyraRelState updates, one-shot navigation events and dialog messages. UI
 * actions arrive as SyraRelEvent values in handleIntent, which routes each one to a private
 * action; these actions usually run in a coroutine and write state back through runOnMain. While
 * the screen is started, a job keyed on the counter flow reloads the order's coordinates and sends
 * padding, markers, route and camera updates to MapInteractor. The active flag is set in onStart
 * and cleared in onStop, and it gates that map work; onStop also returns the map to an idle state
 * with no route.
 */
package app.syrarel

import ro.weldanix.R
import app.map.state.MapInteractor
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.DialogText
import app.core.DensityProvider
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import map.MapCameraUpdate
import map.MapConfig
import map.MapPadding
import map.MapRoute
import map.RideState
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.driver_lookup_events.AcceptDriverError
import ro.weldanix.analytics.api.events.driver_lookup_events.CancelOrderError
import ro.weldanix.analytics.api.events.driver_lookup_events.SyraRelError
import ro.weldanix.analytics.api.events.driver_lookup_events.ResendOrderError
import ro.weldanix.base.NotificationSound
import ro.weldanix.base.NotificationSoundPlayer
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus
import ro.weldanix.base.events.MainStartDestinationEvent
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.error_handling.AppError
import ro.weldanix.error_handling.InvalidDataWhenResendingOrder
import ro.weldanix.ui.driver_lookup.SyraRelContentHeaderState
import ro.weldanix.ui.driver_lookup.SyraRelState

/**
 * Starts from a default SyraRelState. transformAddress is kept only as addressTransformer, which
 * turns a street name and number pair into the text shown on the order card.
 */
class SyraRelViewModel(
    private val orderLifecycleHandler: OrderLifecycleHandler,
    private val orderRepository: OrderRepository,
    private val driverRepository: DriverRepository,
    private val mainStartDestinationEventBus: CurrentMainStartDestinationEventBus,
    private val mapInteractor: MapInteractor,
    transformAddress: UiAddressTransformer,
    private val notificationSoundPlayer: NotificationSoundPlayer,
    private val displayUtils: DensityProvider,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<SyraRelState>(SyraRelState()) {

    /**
     * Holds the coroutine running orderLifecycleHandler.startSyraRel. It must stay declared above
     * init, because init assigns it through startSyraRel, and a property initializer placed after
     * init would reset it to null once init had run.
     */
    private var lookupJob: Job? = null

    private val addressTransformer = transformAddress
    /**
     * Holds the last value sent by SetCounterIntent, starting at 0. The route job reads it as the
     * sheet height and passes it unchanged as bottom map padding, so each new value restarts the
     * route load.
     */
    private val counter = MutableStateFlow(0)

    val uiState: StateFlow<SyraRelState> = createUiState()

    /**
     * There is no replay and only one buffer slot. An event emitted while no collector is active
     * is dropped. If the slot is still full, tryEmit returns false and emitNavigation ignores that
     * result, so the event is lost.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val navigationEvents = mutableNavigationEvents.asSharedFlow()

    /**
     * Uses the same one-slot, no-replay setup as the navigation events and carries dialogs that
     * the UI shows once.
     */
    private val mutableMessages = MutableSharedFlow<SyraRelUiState>(extraBufferCapacity = 1)
    val messages = mutableMessages.asSharedFlow()

    private fun emitNavigation(navigation: NavigationEvent) {
        mutableNavigationEvents.tryEmit(navigation)
    }

    private fun emitMessage(message: SyraRelUiState) {
        mutableMessages.tryEmit(message)
    }

    /**
     * DismissDialogIntent closes the dialog by navigating Back.
     */
    private fun emitDismissEvent() = emitNavigation(Back)

    /**
     * Runs after the declarations above it. It announces this screen on the event bus, attaches
     * the driver and order-state collectors, and only then launches the lookup.
     */
    init {
        emitMainStartDestination()
        observeDriversForOrder()
        observeOrderState()
        startSyraRel()
    }

    private fun emitMainStartDestination() {
        mainStartDestinationEventBus.tryEmit(MainStartDestinationEvent.SyraRel)
    }

    /**
     * Single entry point for UI events; each branch hands off to one private action and does
     * nothing else.
     */
    fun handleIntent(intent: SyraRelEvent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)

            is AcceptDriverIntent -> acceptDriver(intent.driverId)

            ShowConfirmDialogIntent -> showConfirmDialog()
            ResendOrderIntent -> resendOrderAndNotify()
            ResendOrderSilentlyIntent -> resendOrderSilently()
            DismissDialogIntent -> emitDismissEvent()

            CancelOrderIntent -> cancelOrder()
            // Only navigates. It does not stop the lookup or touch the order, unlike cancelLookup,
            // which the lifecycle collector uses.
            CancelLookupIntent -> emitNavigation(StartWhereTo)

            // Three separate intents all end in the same CLEAR_ALL clear, launched without waiting
            // for its result.
            FallbackClearIntent -> clearAllOrders()
            ResetOrdersIntent -> clearAllOrders()
            ClearAllOrdersIntent -> clearAllOrders()

            is SetCounterIntent -> setCounter(intent.count)
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    /**
     * Gets its initial value after init, so init must not read it. While it is false,
     * loadRouteData returns null and no map update is built.
     */
    private var active = false

    /**
     * The counter collector started in onStart. Each start cancels the previous collector, so
     * repeated starts never leave two running.
     */
    private var routeJob: Job? = null

    /**
     * If stateFlow holds something other than a SyraRelState, the getter falls back to a
     * fresh default state. Every write goes through updateState.
     */
    private var state: SyraRelState
        get() = stateFlow.value as? SyraRelState ?: SyraRelState()
        set(value) {
            updateState(value)
        }

    /**
     * Each start reloads the order addresses for the card and resets map settings, then restarts
     * the route job.
     */
    override fun onStart() {
        active = true
        observeOrderAddresses()
        mapInteractor.emitMapSettings(MapConfig())
        routeJob?.cancel()
        routeJob = launchCoroutine {
            counter
                .asStateFlow()
                .collectLatest {
                    // collectLatest cancels a route load still suspended in getOrder when counter
                    // changes, so only the newest sheet height reaches showRouteOnMap. A null
                    // result means the screen is stopped, and nothing is drawn.
                    loadRouteData(it)?.let { mapState ->
                        runOnMain {
                            showRouteOnMap(
                                mapState
                            )
                        }
                    }
                }
        }
    }

    /**
     * routeJob keeps collecting after this point; the cleared active flag is what makes later
     * counter changes produce no map work.
     */
    override fun onStop() {
        active = false
        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.clearMapRoute()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the lookup coroutine started in init or by a successful resend.
        lookupJob?.cancel()
    }

    private fun startSyraRel() {
        // Cancelling before reassigning keeps at most one lookup coroutine per view model. A
        // resend calls this again and replaces the lookup started in init.
        lookupJob?.cancel()
        lookupJob = launchCoroutine {
            orderLifecycleHandler.startSyraRel()
        }
    }

    /**
     * Sets the header to the in-progress text with loader and cancel icon. The Searching lifecycle
     * state leads here.
     */
    fun showSearchingState() {
        state = state.copy(
            syraRelContentHeaderState = SyraRelContentHeaderState(
                headerText = DialogText.ResourceText(R.string.driver_lookup_proceed_status),
                showLoadingIndicator = true,
                showCancelIconButton = true
            )
        )
    }

    /**
     * Collects on viewModelScope for the view model's whole lifetime and replaces the drivers list
     * in state on each emission. flowOn(Dispatchers.Main) applies only to the repository flow
     * upstream; the onEach write runs in viewModelScope's context.
     */
    fun observeDriversForOrder() {
        driverRepository
            .observeDriversForOrder()
            .flowOn(Dispatchers.Main)
            .onEach { state = state.copy(drivers = it) }
            .launchIn(viewModelScope)
    }

    fun notifyDriverFound() {
        launchCoroutine {
            // Plays the driver-found sound only when the repository reports no accept in progress.
            // A driver announced during acceptDriver therefore stays silent.
            val isAcceptingDriver = orderRepository.isAcceptingDriver()

            if (isAcceptingDriver.not()) {
                notificationSoundPlayer.playSound(NotificationSound.DriverFoundSound)
            }
        }
    }

    /**
     * State and navigation debug lines share ORDER_STATE_MACHINE_TAG, so they appear in one
     * stream; navigation lines carry an extra arrow marker.
     */
    private fun logState(message: String) {
        analyticsGateway.logDebugTag(
            tag = ORDER_STATE_MACHINE_TAG,
            message = "📍 SyraRel │ $message",
        )
    }

    private fun logNavigation(message: String) {
        analyticsGateway.logDebugTag(
            tag = ORDER_STATE_MACHINE_TAG,
            message = "📍 SyraRel │ ══► NAV: → $message",
        )
    }

    /**
     * Maps each non-null lifecycle state to one UI reaction. Searching sets the header and
     * DriverAnnounced may play a sound. SyraRelExpired shows the CTA section, ActiveOrder moves on
     * to StartLookupOrder, and Completed, Cancelled and NoOrder go to StartWhereTo.
     */
    private fun observeOrderState() {
        orderLifecycleHandler.observeState()
            .filterNotNull()
            .flowOn(Dispatchers.Main)
            .onEach { newState ->
                logState("state: ${newState::class.simpleName}")
                when (newState) {
                    OrderLifecycleState.Placed.Searching -> showSearchingState()
                    is OrderLifecycleState.Placed.DriverAnnounced -> notifyDriverFound()
                    is OrderLifecycleState.Finished.SyraRelExpired -> showLookupExpired()
                    is OrderLifecycleState.Finished.AcceptDriverExpired -> {
                        logNavigation("WhereTo")
                        // AcceptDriverExpired also stops the lookup and clears the accept flag
                        // before navigating, while the Finished states further down only navigate.
                        cancelLookup()
                    }
                    is OrderLifecycleState.ActiveOrder -> {
                        logNavigation("OrderLookup")
                        emitNavigation(StartLookupOrder)
                    }
                    is OrderLifecycleState.Error -> {
                        // Passes the error and its context on; handleError decides whether the UI
                        // reacts or only analytics hears of it.
                        handleError(newState.error, newState.context)
                    }
                    is OrderLifecycleState.Finished.Completed,
                    is OrderLifecycleState.Finished.Cancelled,
                    is OrderLifecycleState.NoOrder -> {
                        logNavigation("WhereTo")
                        emitNavigation(StartWhereTo)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * isAcceptDriverInProgress blocks a second tap. Every failure branch clears the flag again,
     * while a successful accept leaves it set.
     */
    private fun acceptDriver(driverId: Int) {
        // Protect against double-tap while accept is in progress
        if (state.isAcceptDriverInProgress) return

        // Set loading state immediately to block further interactions
        state = state.copy(isAcceptDriverInProgress = true)

        launchCoroutine {
            // Read before the accept request, so the fallback branch can report AcceptDriverError
            // with this id.
            val orderId = orderRepository.getOrderId()
            // Waits 200 ms after the loading state is set before sending the accept request.
            delay(200)
            try {
                orderLifecycleHandler.acceptDriver(driverId)
            } catch (error: Throwable) {
                // Three outcomes. InvalidRequest keeps the order, invalidates its timers and
                // offers a retry dialog. NullOrderId clears everything and shows an error.
                // Anything else resets the flag, shows a generic error and is reported with the
                // order id.
                when (error) {
                    is AppError.InvalidRequest -> {
                        // Invalidate the timers and offer the user a retry prompt.
                        orderLifecycleHandler.clear(ClearOrderStrategy.INVALIDATE_TIMERS)
                        // The clear call above runs in the coroutine's own context, while state
                        // writes and dialogs go through runOnMain.
                        runOnMain {
                            state = state.copy(
                                syraRelContentHeaderState =
                                    state.syraRelContentHeaderState.copy(
                                        headerText = DialogText.ResourceText(R.string.driver_lookup_message_default),
                                        showLoadingIndicator = false,
                                        showCancelIconButton = false,
                                    ),
                                isAcceptDriverInProgress = false,
                            )
                            emitMessage(
                                ShowProceedDialog(
                                    DialogArgs(
                                        type = ActionResult.ProceedWithAction,
                                        message = DialogText.ResourceText(R.string.driver_taken_try_again),
                                        positiveButtonText = DialogText.ResourceText(R.string.resend_order_retry),
                                    ),
                                ),
                            )
                        }
                    }
                    is AppError.NullOrderId -> {
                        // No order id: clear everything and show an error.
                        orderLifecycleHandler.clear(ClearOrderStrategy.CLEAR_ALL)
                        runOnMain {
                            // clearedState resets only the accept flag; header, card and drivers
                            // stay as they were.
                            state = clearedState()
                            emitMessage(
                                ShowErrorState(
                                    DialogArgs(
                                        type = ActionResult.Error,
                                        title = DialogText.ResourceText(R.string.accept_driver_failed_title),
                                        message = DialogText.ResourceText(R.string.accept_driver_failed_orderId_null),
                                    ),
                                ),
                            )
                        }
                    }
                    else -> {
                        runOnMain {
                            state = state.copy(isAcceptDriverInProgress = false)
                            showErrorMessage(messageResId = R.string.accept_driver_failed)
                        }
                        // Posted after the main-thread update is queued and carries the id read
                        // before the request.
                        analyticsGateway.post(AcceptDriverError(error, orderId.toString()))
                    }
                }
            }
        }
    }

    private fun handleError(
        error: Throwable,
        context: OrderLifecycleState.ErrorContext,
    ) {
        // Only AcceptDriverElapsedCancelOrderError gets UI handling; every other context is only
        // posted as SyraRelError.
        when (context) {
            is OrderLifecycleState.ErrorContext.AcceptDriverElapsedCancelOrderError -> {
                handleCancelError(error, context.orderId)
            }
            else -> {
                analyticsGateway.post(SyraRelError(error))
            }
        }
    }

    private fun clearedState() = state.copy(isAcceptDriverInProgress = false)

    private fun handleCancelError(
        error: Throwable,
        orderId: String,
    ) {
        // InvalidRequest, OrderNotActive and NullOrderId send the user to StartWhereTo. Any other
        // error keeps the screen, resets the header to the default message without loader or
        // cancel icon, and shows the CTA section, the same layout showLookupExpired builds.
        val shouldRedirect = when (error) {
            is AppError.InvalidRequest -> true
            is AppError.OrderNotActive -> true
            is AppError.NullOrderId -> true
            else -> false
        }
        if (shouldRedirect) {
            emitNavigation(StartWhereTo)
        } else {
            state = state.copy(
                syraRelContentHeaderState = state.syraRelContentHeaderState.copy(
                    headerText = DialogText.ResourceText(R.string.driver_lookup_message_default),
                    showLoadingIndicator = false,
                    showCancelIconButton = false
                ),
                orderInfoCardContentState = state.orderInfoCardContentState.copy(showCTAsSection = true)
            )
        }
    }

    private fun observeOrderAddresses() {
        // Reads the order once per call rather than following changes. A missing intermediary or
        // final destination leaves its card field null.
        launchCoroutine {
            val order = orderRepository.getOrder()
            runOnMain {
                state = state.copy(
                    orderInfoCardContentState =
                        state.orderInfoCardContentState.copy(
                            pickupStreetNameAndNumber =
                                addressTransformer(
                                    order.pickupAddress.streetName,
                                    order.pickupAddress.streetNumber,
                                ),
                            intermediaryDestinationStreetNameAndNumber =
                                order.intermediaryDestinationAddress?.let {
                                    addressTransformer(
                                        it.streetName,
                                        it.streetNumber,
                                    )
                                },
                            destinationStreetNameAndNumber =
                                order.destinationAddress?.let {
                                    addressTransformer(
                                        it.streetName,
                                        it.streetNumber,
                                    )
                                },
                            paymentPreference = order.paymentPreference
                        ),
                )
            }
        }
    }

    /**
     * Only asks for confirmation; the cancel itself runs when CancelOrderIntent arrives.
     */
    private fun showConfirmDialog() {
        emitMessage(
            ShowConfirmDialog(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    headerIconResId = R.drawable.ic_confirm_cancel_order,
                    title = DialogText.ResourceText(R.string.driver_lookup_cancel_order_confirmation_title),
                    message = DialogText.ResourceText(R.string.driver_lookup_confirmation_dialog_message),
                    negativeButtonText = DialogText.ResourceText(R.string.driver_lookup_no),
                    positiveButtonText = DialogText.ResourceText(R.string.driver_lookup_yes),
                ),
            ),
        )
    }

    private fun cancelOrder() {
        launchCoroutine {
            val orderId = orderRepository.getOrderId() // Call this BEFORE cancelOrder
            // Success and OrderNotExists both lead to StartWhereTo. Only RecoverableError keeps
            // the screen, reports the error and shows a failure dialog.
            when (val result = orderLifecycleHandler.cancelOrder()) {
                is OrderLifecycleHandler.CancelResult.Success -> {
                    runOnMain {
                        emitNavigation(StartWhereTo)
                    }
                }

                is OrderLifecycleHandler.CancelResult.OrderNotExists -> {
                    runOnMain {
                        emitNavigation(StartWhereTo)
                    }
                }

                is OrderLifecycleHandler.CancelResult.RecoverableError -> {
                    // Uses the id read before cancelling, so the report names the order the cancel
                    // acted on.
                    analyticsGateway.post(CancelOrderError(result.error, orderId.toString()))
                    runOnMain {
                        showErrorMessage(messageResId = R.string.accept_driver_cancel_order_failure)
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously inside the lifecycle collector: it stops the lookup through the handler,
     * clears the accept flag, then navigates.
     */
    private fun cancelLookup() {
        orderLifecycleHandler.stopSyraRel()
        state = state.copy(isAcceptDriverInProgress = false)
        emitNavigation(StartWhereTo)
    }

    private fun clearAllOrders() {
        launchCoroutine {
            orderLifecycleHandler.clear(ClearOrderStrategy.CLEAR_ALL)
        }
    }

    /**
     * Turns off the loader and cancel icon and makes the CTA section visible in the order card.
     */
    private fun showLookupExpired() {
        state = state.copy(
            syraRelContentHeaderState = state.syraRelContentHeaderState.copy(
                headerText = DialogText.ResourceText(R.string.driver_lookup_message_default),
                showLoadingIndicator = false,
                showCancelIconButton = false
            ),
            orderInfoCardContentState = state.orderInfoCardContentState.copy(showCTAsSection = true),
        )
    }

    /**
     * With true, the resend hides the CTA section while it runs; with false, the card keeps its
     * CTA section as it is.
     */
    private fun resendOrderAndNotify() = resendOrder(true)

    private fun resendOrderSilently() = resendOrder(false)

    private fun setCounter(value: Int) {
        // MutableStateFlow ignores a value equal to the current one, so sending the same count
        // twice does not reload the route.
        counter.value = value
    }

    /**
     * Top padding converts CAMERA_SHIFT_DP to pixels; at density 2.75 that is 60 * 2.75 = 165.
     * Bottom padding is the sheet height as given.
     */
    private fun showRouteOnMap(state: SyraRelMapState) {
        mapInteractor.emitMapPadding(
            MapPadding(
                bottom = state.sheetHeight,
                top = (CAMERA_SHIFT_DP * displayUtils.density).toInt(),
            ),
        )
        // With no destination, the route is cleared, the ride state holds only pickup, and the
        // camera centres on pickup at zoom 17. The function then returns before any bounds are
        // built.
        val dest = state.destinationLatLng ?: run {
            mapInteractor.clearMapRoute()
            mapInteractor.emitStateUpdate(RideState.SyraRelNoDestination(state.pickupLatLng))
            mapInteractor.emitCameraUpdate(
                MapCameraUpdate.LatLngZoomUpdate(
                    latLng = state.pickupLatLng,
                    zoom = 17f,
                ),
            )
            return
        }
        mapInteractor.emitStateUpdate(
            RideState.SyraRelWithDestination(
                pickupLatLng = state.pickupLatLng,
                intermediaryDestinationLatLng = state.intermediaryDestinationLatLng,
                destinationLatLng = dest,
            ),
        )
        // The route line is drawn only when ride info carries a decoded route; the ride state and
        // camera are updated either way.
        state.rideInfo?.decodedRideRoute?.let {
            mapInteractor.emitMapRoute(MapRoute(it))
        }
        // The bounds contain pickup and destination, plus the intermediary stop when present, so
        // the camera fits every known point. For padding, 48 dp at density 2.0 is passed as 96.
        val bounds =
            LatLngBounds
                .builder()
                .apply {
                    include(state.pickupLatLng)
                    include(dest)
                    state.intermediaryDestinationLatLng?.let {
                        include(it)
                    }
                }.build()
        mapInteractor.emitCameraUpdate(
            MapCameraUpdate.LatLngBoundsUpdate(
                bounds,
                (BOUNDS_VERTICAL_PADDING_DP * displayUtils.density).toInt(),
            ),
        )
    }

    private suspend fun loadRouteData(bottomPadding: Int): SyraRelMapState? {
        // active is checked only before getOrder suspends, so a stop that happens during that read
        // still yields a map state.
        if (!active) return null
        val order = orderRepository.getOrder()
        // Converts pickup and the optional stops to LatLng and carries bottomPadding as
        // sheetHeight for showRouteOnMap.
        return SyraRelMapState(
            pickupLatLng = LatLng(order.pickupAddress.latitude, order.pickupAddress.longitude),
            intermediaryDestinationLatLng =
                order.intermediaryDestinationAddress?.let {
                    LatLng(it.latitude, it.longitude)
                },
            destinationLatLng =
                order.destinationAddress?.let {
                    LatLng(it.latitude, it.longitude)
                },
            rideInfo = order.rideInfo,
            sheetHeight = bottomPadding,
        )
    }

    private fun resendOrder(showLoadingSpinner: Boolean) {
        launchCoroutine {
            val resendData = orderRepository.getResendOrderData()
            // Missing resend data ends here with an error dialog and an
            // InvalidDataWhenResendingOrder report; state is left unchanged.
            if (resendData == null) {
                emitMessage(
                    ShowResendErrorDialog(
                        DialogArgs(
                            type = ActionResult.Error,
                            title = DialogText.ResourceText(R.string.resend_order_error_title),
                            message = DialogText.ResourceText(R.string.resend_order_error_message),
                        ),
                    ),
                )
                analyticsGateway.post(ResendOrderError(InvalidDataWhenResendingOrder()))
                return@launchCoroutine
            }
            runOnMain {
                // The loading layout is shown before the network call, so the user sees progress
                // while resendOrder suspends.
                state = buildProceedState(showLoadingSpinner)
            }
            // startSyraRel runs only after resendOrder returns normally. An exception from
            // either call goes to onFailure.
            runCatching {
                orderLifecycleHandler.resendOrder(resendData)
                startSyraRel()
            }.onFailure {
                analyticsGateway.post(ResendOrderError(it))
                runOnMain {
                    // On failure, the header leaves loading through buildHeaderState and a
                    // network-error dialog follows.
                    state = buildHeaderState(showLoadingSpinner)
                }
                emitMessage(
                    ShowProceedDialog(
                        DialogArgs(
                            type = ActionResult.ProceedWithAction,
                            title = DialogText.ResourceText(R.string.network_error_title),
                            message = DialogText.ResourceText(R.string.network_error_message),
                            positiveButtonText = DialogText.ResourceText(R.string.driver_lookup_cancel),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * With true, the header shows the default message with no loader and no cancel icon, and the
     * CTA section is hidden. With false, it shows the in-progress text with the cancel icon but no
     * loader, and the card is left unchanged.
     */
    private fun buildHeaderState(showLoadingSpinner: Boolean): SyraRelState =
        state.copy(
            syraRelContentHeaderState =
                state.syraRelContentHeaderState.copy(
                    headerText =
                        if (showLoadingSpinner) {
                            DialogText.ResourceText(R.string.driver_lookup_message_default)
                        } else {
                            DialogText.ResourceText(R.string.driver_lookup_proceed_status)
                        },
                    showLoadingIndicator = false,
                    showCancelIconButton = !showLoadingSpinner,
                ),
            orderInfoCardContentState =
                if (showLoadingSpinner) {
                    state.orderInfoCardContentState.copy(showCTAsSection = false)
                } else {
                    state.orderInfoCardContentState
                },
        )

    /**
     * The header is always the in-progress text with loader and cancel icon; the flag only decides
     * whether the CTA section is hidden.
     */
    private fun buildProceedState(showLoadingSpinner: Boolean): SyraRelState =
        state.copy(
            syraRelContentHeaderState =
                state.syraRelContentHeaderState.copy(
                    headerText = DialogText.ResourceText(R.string.driver_lookup_proceed_status),
                    showLoadingIndicator = true,
                    showCancelIconButton = true,
                ),
            orderInfoCardContentState =
                if (showLoadingSpinner) {
                    state.orderInfoCardContentState.copy(showCTAsSection = false)
                } else {
                    state.orderInfoCardContentState
                },
        )

    /**
     * Builds an error dialog with only a message; acceptDriver and cancelOrder pass their own
     * string resources.
     */
    private fun showErrorMessage(messageResId: Int) {
        emitMessage(
            ShowErrorDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(messageResId),
                ),
            ),
        )
    }

    /**
     * Sizes are in dp and are multiplied by DensityProvider.density before use; the tag groups the
     * debug lines written by logState and logNavigation.
     */
    private companion object {
        private const val CAMERA_SHIFT_DP = 60
        private const val BOUNDS_VERTICAL_PADDING_DP = 48
        private const val ORDER_STATE_MACHINE_TAG = "ORDER_STATE_MACHINE"
    }
}
