/*
 * Runs the order-lookup screen. It starts the lookup when created and watches the lifecycle
 * handler. When the order ends or there is none, it stops the lookup, clears the map and sends the
 * screen on. Between onStart and onStop it combines repository flows into the screen state and
 * into map route and camera updates. Unread messages update the state at all times, but raise a
 * dialog and a sound only while the screen is active. Methods share `isActive`, the driver
 * position and bearing, and the camera-follow flag.
 */
package app.orderlookup

import ro.weldanix.R
import app.map.state.MapInteractor
import app.viewmodel2.BaseViewModel
import app.geo.BearingCalculator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.DialogText
import app.core.DensityProvider
import app.core.launchCoroutine
import app.navigation.PendingResultStore
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import map.DriverLocationData
import map.MapCameraUpdate
import map.MapConfig
import map.MapIdle
import map.MapPadding
import map.RideState
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.order_lookup_events.CancelOrderError
import ro.weldanix.analytics.api.events.order_lookup_events.FetchPaymentPreferenceError
import ro.weldanix.analytics.api.events.order_lookup_events.OrderLookupError
import ro.weldanix.base.NotificationSound
import ro.weldanix.base.NotificationSoundPlayer
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderMessage
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.ReportAbuseScreenArgs
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus
import ro.weldanix.base.event_bus.InitTriggerEventBus
import ro.weldanix.base.events.MainStartDestinationEvent
import kotlinx.coroutines.flow.combine
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.base.repository.OrderMessagesRepository
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.payments.PaymentsRepository
import ro.weldanix.base.transformers.UiAddressTransformer

/**
 * Screen state flows through BaseViewModel's setState. One-off navigation and dialog commands go
 * out through the two shared flows below, and map output goes through MapInteractor.
 */
class OrderLookupViewModel(
    private val orderLifecycleHandler: OrderLifecycleHandler,
    private val orderRepository: OrderRepository,
    private val orderMessagesRepository: OrderMessagesRepository,
    private val paymentsRepository: PaymentsRepository,
    private val initTriggerEventBus: InitTriggerEventBus,
    private val currentMainStartDestinationEventBus: CurrentMainStartDestinationEventBus,
    private val notificationSoundPlayer: NotificationSoundPlayer,
    private val navigationDataHandler: PendingResultStore,
    private val mapInteractor: MapInteractor,
    private val transformAddress: UiAddressTransformer,
    private val bearingUtils: BearingCalculator,
    private val displayUtils: DensityProvider,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<OrderLookupState>(OrderLookupState()) {

    /**
     * The padding constants are in dp and are turned into pixels by multiplying by the density. At
     * density 3, 60 gives 180 and 48 gives 144.
     */
    companion object {
        private const val ORDER_STATE_DEBUG_TAG = "ORDER_STATE_MACHINE"
        private const val DEBUG_PREFIX = "🚗 OrderLookup │"
        private const val NAV_PREFIX = "══► NAV: →"

        private const val CAMERA_PADDING_TOP_DP = 60
        private const val CAMERA_PADDING_BOUNDS_DP = 48
    }

    /**
     * Replaced by startOrderLookup and cancelled in onCleared.
     */
    private var orderLookupJob: Job? = null

    /**
     * Replaced on every onStart, so a restart never leaves two tip fetches running.
     */
    private var tipJob: Job? = null

    /**
     * Replaced on every onStart, so repeated starts keep a single collector of the order flows.
     */
    private var orderStateJob: Job? = null

    /**
     * Replaced on every onStart, like orderStateJob.
     */
    private var mapDataJob: Job? = null

    /**
     * True only between onStart and onStop. While false, buildRouteUpdate returns null and new
     * unread messages raise no dialog or sound.
     */
    private var isActive: Boolean = false

    /**
     * After the first fix these hold the previous and the latest driver position. They feed the
     * marker animation and the bearing.
     */
    private var previousLatLng: LatLng? = null
    private var lastLatLng: LatLng? = null

    /**
     * Falls back to a fresh default state if the base state is not an OrderLookupState, so copy()
     * always has a receiver.
     */
    private val currentState: OrderLookupState
        get() = stateFlow.value as? OrderLookupState ?: OrderLookupState()

    /**
     * Keeps the last computed bearing when the driver has not moved, so the marker does not snap
     * back to 0.
     */
    private var bearing = 0F
    /**
     * Set from DriverEtaChanged. It reaches renderMapRoute as sheetVisibleHeight and is used as
     * the bottom map padding in pixels.
     */
    private val driverEtaFlow = MutableStateFlow(0)
    /**
     * Null means never set, which isCameraFollowEnabled reads as following. The flag becomes false
     * when the map reports MapIdleSecond and true again on CancelProgressRequested.
     */
    private val cameraFollowFlow = MutableStateFlow<Boolean?>(null)

    val mainStartDestinationFlow = createState()

    /**
     * With no replay and one spare slot, tryEmit does not suspend. An event sent while nobody
     * collects, or while the slot is full, is dropped.
     */
    private val _navigationEventsFlow = MutableSharedFlow<OrderLookupNavigationEvent>(
        extraBufferCapacity = 1
    )

    val navigationEventsFlow: SharedFlow<OrderLookupNavigationEvent>
        get() = _navigationEventsFlow.asSharedFlow()

    private val _dialogEventsFlow = MutableSharedFlow<OrderLookupDialogEvent>(
        extraBufferCapacity = 1
    )

    val dialogEventsFlow: SharedFlow<OrderLookupDialogEvent>
        get() = _dialogEventsFlow.asSharedFlow()

    /**
     * Every observer is launched before the lookup starts, so states and messages produced by the
     * lookup have a collector. The unread-message and lifecycle observers live for the whole
     * ViewModel, not just between start and stop.
     */
    init {
        emitOrderLookupDestination()
        observeUnreadMessages()
        observeMapCameraState()
        observeLifecycleState()

        startOrderLookup()
    }

    /**
     * This is the single entry point for UI actions. ClearRequested and ResetRequested share one
     * handler, and PinTapped and OrderSelectedRequested only forward a navigation event.
     */
    fun handleIntent(intent: OrderLookupIntent) {
        when (intent) {
            is OrderLookupIntent.OnLifecycleEvent -> onLifecycleEvent(intent.event)
            OrderLookupIntent.PinTapped -> emitNavigationEvent(OrderLookupNavigationEvent.PinState)
            is OrderLookupIntent.DriverEtaChanged -> setDriverEta(intent.eta)
            OrderLookupIntent.CancelProgressRequested -> showCancelProgress()
            OrderLookupIntent.DriverNotShowRequested -> showDriverNotShowDialog()
            OrderLookupIntent.CancelOrderRequested -> cancelOrder()
            OrderLookupIntent.ReportAbuseRequested -> reportAbuse()
            OrderLookupIntent.ClearRequested,
            OrderLookupIntent.ResetRequested -> resetState()
            OrderLookupIntent.OrderSelectedRequested -> emitNavigationEvent(OrderLookupNavigationEvent.OrderSelectedAction)
            OrderLookupIntent.ErrorDialogRequested -> showErrorDialog()
        }
    }

    /**
     * Each observer cancels its own previous job first, so calling onStart again rebuilds the
     * collectors instead of adding more.
     */
    override fun onStart() {
        isActive = true
        observeOrderState()
        observeTipPreference()
        observeMapData()
    }

    /**
     * Clearing isActive makes later route builds return null. clearMap then resets the ride state
     * and removes the drawn route.
     */
    override fun onStop() {
        isActive = false
        clearMap()
    }

    /**
     * These two jobs are started with launchCoroutine rather than launchIn(viewModelScope), so
     * they are cancelled here explicitly.
     */
    override fun onCleared() {
        super.onCleared()

        orderLookupJob?.cancel()
        tipJob?.cancel()
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    /**
     * The result of tryEmit is ignored, so a full bus silently drops this event.
     */
    private fun emitOrderLookupDestination() {
        currentMainStartDestinationEventBus.tryEmit(MainStartDestinationEvent.OrderLookup)
    }

    private fun emitNavigationEvent(event: OrderLookupNavigationEvent) {
        _navigationEventsFlow.tryEmit(event)
    }

    private fun emitDialogEvent(event: OrderLookupDialogEvent) {
        _dialogEventsFlow.tryEmit(event)
    }

    /**
     * Listens for the second map-idle event. Turning follow off here makes every later
     * renderMapRoute clear the camera update instead of moving the camera, until
     * CancelProgressRequested turns it back on.
     */
    private fun observeMapCameraState() {
        mapInteractor.mapStateFlow
            .map { it.event }
            .filterIsInstance<MapIdle.MapIdleSecond>()
            .onEach {
                cameraFollowFlow.value = false
                setState(currentState.copy(isCameraDetached = true))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets the gesture settings and an idle ride state first, then draws from the combined flows.
     * combine waits until each source has emitted once, and the filterNotNull on the order means
     * no route is drawn before an order exists.
     */
    private fun observeMapData() {
        mapInteractor.emitMapSettings(
            MapConfig(
                scrollGesturesEnabled = true,
                zoomGesturesEnabled = true,
            )
        )
        mapInteractor.emitStateUpdate(RideState.RideIdle)

        // The camera follow value is only combined in so that a change re-renders the route.
        mapDataJob?.cancel()
        mapDataJob = combine(
            orderRepository.observeOrderDriverLatLng(),
            orderRepository.observeOrder().filterNotNull(),
            orderRepository.isOrderInProgress(),
            driverEtaFlow.asStateFlow(),
            cameraFollowFlow.asStateFlow()
        ) { driverLatLng, order, isOrderInProgress, driverEta, _ ->
            buildRouteUpdate(
                driverLatLng = driverLatLng,
                pickupAddress = order.pickupAddress,
                intermediaryDestinationAddress = order.intermediaryDestinationAddress,
                destinationAddress = order.destinationAddress,
                isOrderInProgress = isOrderInProgress,
                sheetVisibleHeight = driverEta
            )
        }
            .filterNotNull()
            .onEach { update -> renderMapRoute(update) }
            .launchIn(viewModelScope)
    }

    /**
     * Cancelled, Completed and NoOrder all end the screen the same way. Error is only reported to
     * analytics and leaves the lookup running. flowOn here changes only the upstream dispatcher.
     */
    private fun observeLifecycleState() {
        orderLifecycleHandler.observeState()
            .filterNotNull()
            .flowOn(Dispatchers.Main)
            .onEach { state ->
                logDebugMessage("state: ${state::class.simpleName}")

                when (state) {
                    OrderLifecycleState.Finished.Cancelled,
                    OrderLifecycleState.Finished.Completed,
                    OrderLifecycleState.NoOrder -> {
                        logNavigationEvent("WhereTo")
                        stopAndCheckForeground()
                    }

                    is OrderLifecycleState.Error -> {
                        analyticsGateway.post(
                            OrderLookupError(
                                error = state.error
                            )
                        )
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Waits until all five sources have produced a value; four of them are filtered for null. The
     * constructor reference takes the values in argument order, so the sources must stay in the
     * same order as the OrderLookupDataDTO fields.
     */
    private fun observeOrderState() {
        orderStateJob?.cancel()
        orderStateJob = combine(
            orderRepository.observeDriverEta().filterNotNull(),
            orderRepository.observeOrderDriver().filterNotNull(),
            orderRepository.observeOrderPaymentPreference().filterNotNull(),
            orderRepository.observeOrder().filterNotNull(),
            orderRepository.isOrderInProgress(),
            ::OrderLookupDataDTO
        )
            .onEach { data ->
                val pickupAddress = transformAddress(
                    streetName = data.order.pickupAddress.streetName,
                    streetNumber = data.order.pickupAddress.streetNumber
                )

                // Optional stops stay null in the state instead of becoming an empty string.
                val intermediaryDestinationAddress =
                    data.order.intermediaryDestinationAddress?.let { address ->
                        transformAddress(
                            streetName = address.streetName,
                            streetNumber = address.streetNumber
                        )
                    }

                val destinationAddress = data.order.destinationAddress?.let { address ->
                    transformAddress(
                        streetName = address.streetName,
                        streetNumber = address.streetNumber
                    )
                }

                // Only a payment type of CreditCard sets this. Every other payment type gives
                // false.
                val isCreditCard =
                    data.paymentPreference.paymentMethod.paymentType == PaymentType.CreditCard

                setState(
                    currentState.copy(
                        driver = data.driver,
                        paymentPreference = data.paymentPreference,
                        isOrderInProgress = data.isOrderInProgress,
                        pickupAddress = pickupAddress,
                        intermediaryAddress = intermediaryDestinationAddress,
                        destinationAddress = destinationAddress,
                        isCreditCard = isCreditCard,
                        driverEta = data.driverEta
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches the preferred tip and copies it onto the order. A failure in either call is only
     * reported, with no retry until the next onStart.
     */
    private fun observeTipPreference() {
        tipJob?.cancel()
        tipJob = launchCoroutine {
            runCatching {
                val tip = paymentsRepository.getPreferredTip()
                orderRepository.updateTip(tip)
            }
                .onFailure { error ->
                    analyticsGateway.post(
                        FetchPaymentPreferenceError(
                            error = error,
                        )
                    )
                }
        }
    }

    /**
     * Cancels any running lookup first, so only one lookup call is active at a time.
     */
    private fun startOrderLookup() {
        orderLookupJob?.cancel()
        orderLookupJob = launchCoroutine {
            orderLifecycleHandler.startOrderLookup()
        }
    }

    /**
     * Order matters here. The lookup is stopped before the map is reset, and the init trigger
     * fires only when the order screen is in the foreground. CampaignEvent is always emitted, even
     * when the trigger is skipped.
     */
    private suspend fun stopAndCheckForeground() {
        orderLifecycleHandler.stopOrderLookup()

        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.clearMapRoute()

        val orderInForeground = orderRepository.isOrderInForeground()
        if (orderInForeground) initTriggerEventBus.tryEmit(Unit)

        emitNavigationEvent(OrderLookupNavigationEvent.CampaignEvent)
    }

    /**
     * Shows a generic error with only a title and a message from resources.
     */
    private fun showErrorDialog() {
        emitDialogEvent(
            OrderLookupDialogEvent.ShowErrorDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    title = DialogText.ResourceText(R.string.error_general_title),
                    message = DialogText.ResourceText(R.string.error_general_message),
                )
            )
        )
    }

    /**
     * Chooses between two variants from the repository. A driver no-show has no header icon and
     * its own text, while a late driver shows a warning icon. Both offer cancel ride as the
     * positive button.
     */
    private fun showDriverNotShowDialog() {
        launchCoroutine {
            val isDriverNotShow = orderRepository.isDriverNotShow()

            val negativeButtonText: Int
            val headerIconResId: Int?
            val messageTextResId: Int

            if (isDriverNotShow) {
                negativeButtonText = R.string.order_lookup_driver_not_show_close_button_text
                headerIconResId = null
                messageTextResId = R.string.order_lookup_driver_not_show_text
            } else {
                negativeButtonText = R.string.order_lookup_driver_late_close_button_text
                headerIconResId = R.drawable.ic_warning
                messageTextResId = R.string.order_lookup_driver_late_text
            }

            val args = DialogArgs(
                type = ActionResult.ProceedWithAction,
                headerIconResId = headerIconResId,
                title = DialogText.ResourceText(R.string.order_lookup_driver_not_show_title),
                message = DialogText.ResourceText(messageTextResId),
                negativeButtonText = DialogText.ResourceText(negativeButtonText),
                positiveButtonText = DialogText.ResourceText(R.string.order_lookup_cancel_ride),
            )

            emitDialogEvent(OrderLookupDialogEvent.ShowDriverNotShowDialog(args))
        }
    }

    /**
     * Turns camera following back on and marks the camera as attached. The new flow value re-runs
     * the map combine, so the route re-centres straight away.
     */
    private fun showCancelProgress() {
        cameraFollowFlow.value = true
        setState(currentState.copy(isCameraDetached = false))
    }

    /**
     * The order id is read before cancelling so it can still go into the error report. A missing
     * order counts the same as a successful cancel. A recoverable error keeps the lookup running
     * and shows an error dialog.
     */
    private fun cancelOrder() {
        launchCoroutine {
            val orderId = orderRepository.getOrderId()

            when (val result = orderLifecycleHandler.cancelOrder()) {
                is OrderLifecycleHandler.CancelResult.Success,
                is OrderLifecycleHandler.CancelResult.OrderNotExists -> {
                    stopAndCheckForeground()
                }

                is OrderLifecycleHandler.CancelResult.RecoverableError -> {
                    analyticsGateway.post(
                        CancelOrderError(
                            error = result.error,
                            orderId = orderId.toString(),
                        )
                    )

                    emitDialogEvent(
                        OrderLookupDialogEvent.ShowCancelErrorDialog(
                            DialogArgs(
                                type = ActionResult.Error,
                                message = DialogText.ResourceText(R.string.order_lookup_cancel_ride_error)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Both the driver and the order id must exist. If either is null, nothing is stored and no
     * navigation happens. The arguments are stored under the literal key before the navigation
     * event is sent.
     */
    private fun reportAbuse() {
        launchCoroutine {
            val driver = orderRepository.getOrderDriver()
            val orderId = orderRepository.getOrderId()

            if (driver != null && orderId != null) {
                navigationDataHandler.store(
                    "REPORT_ABUSE_SCREEN_NAVIGATION_ARG_KEY",
                    ReportAbuseScreenArgs(
                        driver = driver,
                        orderId = orderId,
                    )
                )

                emitNavigationEvent(OrderLookupNavigationEvent.ReportAbuseAction)
            }
        }
    }

    /**
     * Clears only the unread-message fields, then asks the UI for the campaign intent.
     */
    private fun resetState() {
        setState(
            currentState.copy(
                hasUnreadMessages = false,
                unreadMessagesCount = 0,
            )
        )
        emitNavigationEvent(OrderLookupNavigationEvent.CampaignIntent)
    }

    /**
     * Builds the text from at most the last five messages, adding a leading ellipsis line when
     * there are more. For 7 messages the text is "...", then messages 3 to 7 on separate lines,
     * and the count is 7. For 2 messages the text is both messages and the count is 2.
     */
    private fun updateUnreadMessages(messages: List<OrderMessage>) {
        if (messages.isNotEmpty()) {
            val latestMessages = messages.takeLast(5)
            val unreadMessagesText = buildString {
                if (messages.size > 5) append("...\n")
                latestMessages.forEachIndexed { index, message ->
                    append(message.text)
                    if (index != latestMessages.lastIndex) append("\n")
                }
            }

            setState(
                currentState.copy(
                    hasUnreadMessages = true,
                    unreadMessagesCount = messages.size
                )
            )

            // The count is updated whether or not the screen is visible. The dialog and the sound
            // are held back while stopped.
            if (isActive) {
                val args = DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.order_lookup_message_alert_dialog_title),
                    message = DialogText.LiteralStringData(unreadMessagesText),
                    negativeButtonText = DialogText.ResourceText(R.string.general_label_cancel),
                    positiveButtonText = DialogText.ResourceText(R.string.general_label_ok),
                )

                emitDialogEvent(OrderLookupDialogEvent.ShowMessagesDialog(args))
                notificationSoundPlayer.playSound(resolveNotificationSound(messages))
            }
        } else {
            setState(
                currentState.copy(
                    hasUnreadMessages = false,
                    unreadMessagesCount = 0
                )
            )
        }
    }

    /**
     * Each emission is the full current unread list, so an empty list resets the badge.
     */
    private fun observeUnreadMessages() {
        orderMessagesRepository.observeUnreadMessages()
            .flowOn(Dispatchers.Main)
            .onEach { messages ->
                updateUnreadMessages(messages)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Used by onStop. It does the same map reset as stopAndCheckForeground, without stopping the
     * lookup.
     */
    private fun clearMap() {
        mapInteractor.emitStateUpdate(RideState.RideIdle)
        mapInteractor.clearMapRoute()
    }

    /**
     * StateFlow ignores an equal value, so an unchanged height does not redraw the route.
     */
    private fun setDriverEta(eta: Int) {
        driverEtaFlow.value = eta
    }

    /**
     * Returns null while inactive or before a driver position is known, and the caller filters
     * that out. On the first fix A, both previous and last become A and the bearing stays as it
     * was. On fix B, previous becomes A, last becomes B and the bearing is computed from A to B. A
     * repeated B makes both B and keeps the old bearing. Both positions are non-null by the time
     * the state is built, because the branches above always assign them.
     */
    private fun buildRouteUpdate(
        driverLatLng: LatLng?,
        pickupAddress: Address,
        intermediaryDestinationAddress: Address?,
        destinationAddress: Address?,
        isOrderInProgress: Boolean,
        sheetVisibleHeight: Int,
    ): OrderLookupMapState? {
        if (!isActive) return null
        val currentDriverLatLng = driverLatLng ?: return null

        if (previousLatLng == null) {
            previousLatLng = currentDriverLatLng
            lastLatLng = currentDriverLatLng
        } else {
            val oldLatLng = lastLatLng
            previousLatLng = oldLatLng
            lastLatLng = currentDriverLatLng

            if (oldLatLng != null && oldLatLng != currentDriverLatLng) {
                bearing = bearingUtils.mapBearingBetween(oldLatLng, currentDriverLatLng)
            }
        }

        val pickupCoordinate = pickupAddress.toLatLng()
        val intermediaryDestinationCoordinate = intermediaryDestinationAddress?.toLatLng()
        val destinationCoordinate = destinationAddress?.toLatLng()
        return OrderLookupMapState(
            destinationLatLng = destinationCoordinate,
            driverCurrentLatLng = lastLatLng!!,
            driverPreviousLatLng = previousLatLng!!,
            driverRotation = bearing,
            intermediaryDestinationLatLng = intermediaryDestinationCoordinate,
            pickupLatLng = pickupCoordinate,
            isOrderInProgress = isOrderInProgress,
            sheetVisibleHeight = sheetVisibleHeight,
        )
    }

    /**
     * Applies padding first: the top is 60 dp turned into pixels, and the bottom is the raw sheet
     * height. Then it picks the ride state for the stage: towards the destination once in
     * progress, otherwise towards pickup.
     */
    private fun renderMapRoute(event: OrderLookupMapState) {
        mapInteractor.emitMapPadding(
            MapPadding(
                start = 0,
                top = (CAMERA_PADDING_TOP_DP * displayUtils.density).toInt(),
                end = 0,
                bottom = event.sheetVisibleHeight,
            )
        )

        val rideState = if (event.isOrderInProgress) {
            RideState.DriverMovingToDestinationLocation(
                destinationLatLng = event.destinationLatLng,
                intermediaryDestinationLatLng = event.intermediaryDestinationLatLng,
                driverLocationData = DriverLocationData(
                    fromLatLng = event.driverPreviousLatLng,
                    toLatLng = event.driverCurrentLatLng,
                    rotation = event.driverRotation,
                ),
                shouldCenterOnTarget = isCameraFollowEnabled()
            )
        } else {
            RideState.DriverMovingToPickupLocation(
                pickupLatLng = event.pickupLatLng,
                driverLocationData = DriverLocationData(
                    fromLatLng = event.driverPreviousLatLng,
                    toLatLng = event.driverCurrentLatLng,
                    rotation = event.driverRotation,
                ),
                shouldCenterOnTarget = isCameraFollowEnabled()
            )
        }
        mapInteractor.emitStateUpdate(rideState)

        // Before the ride starts, the camera frames pickup and the driver. In progress, it frames
        // the destination and any intermediary stop.
        val targetLatLng = if (event.isOrderInProgress) {
            event.destinationLatLng
        } else {
            event.pickupLatLng
        }
        val intermediaryLatLng = if (event.isOrderInProgress) {
            event.intermediaryDestinationLatLng
        } else {
            null
        }
        // In progress this takes the driver's previous position, and otherwise the current one.
        val driverLatLng = if (event.isOrderInProgress) {
            (rideState as RideState.DriverMovingToDestinationLocation).driverLocationData.fromLatLng
        } else {
            (rideState as RideState.DriverMovingToPickupLocation).driverLocationData.toLatLng
        }
        // The ride state has already been emitted, so the marker still moves while the camera is
        // detached.
        if (isCameraFollowEnabled().not()) {
            mapInteractor.clearCameraUpdate()
            return
        }

        // The target is null only during a ride with no destination, because pickup is always set.
        // In that case the camera zooms to level 15 on the driver. Otherwise the bounds cover the
        // target, the optional stop and the driver, with 48 dp of padding.
        if (targetLatLng != null) {
            val builder = LatLngBounds.Builder()
            builder.include(targetLatLng)
            intermediaryLatLng?.let { builder.include(it) }
            builder.include(driverLatLng)
            val latLngBounds = builder.build()
            val padding = (CAMERA_PADDING_BOUNDS_DP * displayUtils.density).toInt()
            mapInteractor.emitCameraUpdate(MapCameraUpdate.LatLngBoundsUpdate(latLngBounds, padding))
        } else {
            mapInteractor.emitCameraUpdate(MapCameraUpdate.LatLngZoomUpdate(driverLatLng, 15.0f))
        }
    }

    /**
     * Null, meaning never set, counts as following.
     */
    private fun isCameraFollowEnabled() = cameraFollowFlow.value ?: true

    /**
     * One matching message anywhere in the list decides the sound. Otherwise the message sound
     * plays.
     */
    private fun resolveNotificationSound(messages: List<OrderMessage>): NotificationSound {
        return when {
            // Message type 2 plays the driver-arrived sound.
            messages.any { message -> message.type == 2 } -> {
                NotificationSound.DriverArrivedSound
            }

            else -> {
                NotificationSound.DriverMessageSound
            }
        }
    }

    /**
     * Copies only latitude and longitude from the address.
     */
    private fun Address.toLatLng() = LatLng(latitude, longitude)

    /**
     * Produces lines such as "🚗 OrderLookup │ state: Error" under the state-machine tag.
     */
    private fun logDebugMessage(message: String) {
        analyticsGateway.logDebugTag(ORDER_STATE_DEBUG_TAG, "$DEBUG_PREFIX $message")
    }

    /**
     * Produces lines such as "🚗 OrderLookup │ ══► NAV: → WhereTo".
     */
    private fun logNavigationEvent(message: String) {
        analyticsGateway.logDebugTag(ORDER_STATE_DEBUG_TAG, "$DEBUG_PREFIX $NAV_PREFIX $message")
    }

    /**
     * The field order must match the order of the sources combined in observeOrderState, because
     * the constructor is used positionally.
     */
    private data class OrderLookupDataDTO(
        val driverEta: Int,
        val driver: Driver,
        val paymentPreference: PaymentPreference,
        val order: Order,
        val isOrderInProgress: Boolean,
    )
}
