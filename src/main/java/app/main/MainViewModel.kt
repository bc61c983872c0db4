/*
 * Drives the main screen's state. At construction it starts collectors for the local user, session
 * invalidation, the refresh and start-destination buses, device-info sync, location preference,
 * network state, the remote-state flag and the map flows, and each of them writes into MainState
 * through setState. Sync triggers from onStart, refresh events, reconnection and retry polling all
 * go to launchRemoteStateSync, which runs at most one handleSyncResult at a time. The result
 * becomes a start destination, a stored navigation argument with a one-shot effect, or a dialog
 * event, and its success flag drives the retry polling. UI input enters through handleIntent and
 * mostly returns as effects, while onStart and onStop register and unregister the network
 * observer.
 */
package app.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.WifiOff
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import app.core.DateUtils
import app.core.launchCoroutine
import app.session.StarDataSessionStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.listitems.ActionResult
import app.ui.listitems.BannerType
import app.ui.listitems.DialogArgs
import app.ui.listitems.SystemBannerModel
import app.map.state.MapInteractor
import map.MapCameraUpdate
import mapui.CampaignIntent
import map.MapPadding
import map.toMarkers
import app.navigation.PendingResultStore
import app.network.NetworkState
import app.network.NetworkStateInteractor
import ro.weldanix.R
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.app_general_events.AuthenticatedUserEvent
import ro.weldanix.analytics.api.events.main_events.GetLocalUserError
import ro.weldanix.analytics.api.events.main_events.InitError
import ro.weldanix.analytics.api.events.main_events.NoLocalUserError
import ro.weldanix.analytics.api.events.main_events.SetDeviceInfoError
import ro.weldanix.analytics.api.events.slo_events.OrderEndReason
import ro.weldanix.base.domain.model.PastOrderData
import ro.weldanix.base.domain.model.ReportAbuseScreenArgs
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus
import ro.weldanix.base.event_bus.InitTriggerEventBus
import ro.weldanix.base.events.MainStartDestinationEvent
import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManager
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.use_cases.LogoutUserUseCase
import ro.weldanix.error_handling.AppError
import ro.weldanix.ui.common_and_utils.SystemBannerState
import ro.weldanix.ui.main.MainState
import session.InvalidSessionListener
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel

class MainViewModel(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val starDataStore: StarDataSessionStore,
    private val logOutUser: LogoutUserUseCase,
    private val orderLifecycleHandler: OrderLifecycleHandler,
    private val networkStateInteractor: NetworkStateInteractor,
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val navigationDataHandler: PendingResultStore,
    private val initTriggerEventBus: InitTriggerEventBus,
    private val invalidSessionListener: InvalidSessionListener,
    private val currentMainStartDestinationEventBus: CurrentMainStartDestinationEventBus,
    private val mapInteractor: MapInteractor,
    private val analyticsGateway: AnalyticsGateway,
    private val orderAnalyticsManager: OrderAnalyticsManager
) : BaseViewModel<MainState>(
    initialState = MainState()
) {

    private companion object

    /**
     * Retry loop started by startPolling. It is cancelled in observeRemoteAppState once
     * orderRepository reports the remote state as determined.
     */
    private var pollJob: Job? = null
    /**
     * Seconds to wait before the next polling attempt. It grows by one after each attempt and is
     * reset to zero when the remote state becomes determined.
     */
    private var retryCount = 0
    /**
     * Running device-info sync. launchRemoteStateSync and observeNetworkState join it so that they
     * start only after it ends. The finally block in observeDeviceInfoSync sets it back to null,
     * so a join on a finished sync returns at once.
     */
    private var deviceInfoJob: Job? = null
    /**
     * Running remote sync. launchRemoteStateSync checks it so that only one sync runs at a time.
     */
    private var remoteSyncJob: Job? = null

    val uiState: StateFlow<MainState> = stateFlow

    /**
     * Effects are sent with tryEmit. With one buffered slot and a collector that is too slow,
     * extra effects are dropped rather than suspending the sender. Effects sent before any
     * collector subscribes wait until one does.
     */
    private val _effects = MutableSharedFlow<MainEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<MainEffect> = _effects.asSharedFlow()

    /**
     * UI events behave the same way: one buffered slot, tryEmit drops an event that does not
     * fit, and an event sent before any collector subscribes waits until one does.
     */
    private val _uiEvents = MutableSharedFlow<MainUiEvent>(extraBufferCapacity = 1)
    val uiEvents: SharedFlow<MainUiEvent> = _uiEvents.asSharedFlow()

    /**
     * Call order matters here: observeDeviceInfoSync runs before observeNetworkState and
     * observeRemoteAppState, so deviceInfoJob is already set when their coroutines reach the join.
     */
    init {
        observeLocalUserOnStart()
        observeInvalidSession()
        observeRefreshEvents()
        observeMainStartDestination()
        observeDeviceInfoSync()
        observeLocationPreference()
        observeNetworkState()
        postAuthenticatedUserEvent()
        observeRemoteAppState()
        observeMapState()
    }

    /**
     * Maps each non-null bus event one to one onto the screen's own MainStartDestination. Only
     * mainStartDestination is changed, and every other state field is kept.
     */
    fun observeMainStartDestination() {
        currentMainStartDestinationEventBus.events()
            .filterNotNull()
            .onEach { event ->
                val destinationScreen = when (event) {
                    MainStartDestinationEvent.SyraRel -> MainStartDestination.SyraRel
                    MainStartDestinationEvent.OrderLookup -> MainStartDestination.OrderLookup
                    MainStartDestinationEvent.WhereTo -> MainStartDestination.WhereTo
                }

                setState(stateWithDestination(destinationScreen))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Any non-null refresh event starts a remote sync. If a sync is already running, the event is
     * absorbed.
     */
    fun observeRefreshEvents() {
        initTriggerEventBus.events()
            .filterNotNull()
            .onEach {
                launchRemoteStateSync()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every invalid-session event logs the user out, which ends in a LogoutEffect.
     */
    fun observeInvalidSession() {
        invalidSessionListener.events
            .onEach {
                logout()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Without a local user, an error is posted and the user is logged out, and nothing else runs.
     * With a local user, the first name is shown and the informative banner may follow.
     */
    fun observeLocalUserOnStart() {
        launchCoroutine {
            val user = userRepository.getLocalUser()

            if (user == null) {
                analyticsGateway.post(
                    NoLocalUserError(IllegalStateException("Local user not found when loadInitialScreenState."))
                )
                logout()
                return@launchCoroutine
            }

            runOnMain {
                setState(currentState().copy(userFirstName = user.firstName))
            }
            // A null result means the banner has already been shown three times, so the coroutine
            // ends here.
            val bannerModel = buildPromptBanner() ?: return@launchCoroutine

            runOnMain {
                setState(
                    currentState().copy(
                        systemBannerState = currentState().systemBannerState.copy(
                            shouldShow = true,
                            systemBannerModel = bannerModel
                        )
                    )
                )
            }

            // The banner stays up for 5000 ms. The show count is incremented only afterwards, so a
            // banner that is cut short by cancellation is not counted. For example, a count of 2
            // shows the banner and then becomes 3, and from then on buildPromptBanner returns
            // null.
            delay(5000)
            starDataStore.incrementMoveMapRecommendationShowCount()
            runOnMain {
                // The reset replaces whatever banner is current at that moment, which is not
                // always this one.
                setState(currentState().copy(systemBannerState = SystemBannerState()))
            }
        }
    }

    /**
     * Triggers that arrive while a sync is active are dropped, not queued. This covers onStart,
     * refresh events, reconnection and polling.
     */
    private fun launchRemoteStateSync() {

        if (remoteSyncJob?.isActive == true) return

        remoteSyncJob = launchCoroutine {
            // Waits until the device-info sync has finished before contacting the remote state.
            deviceInfoJob?.join()
            handleSyncResult()
        }
    }

    /**
     * Turns one syncRemoteState result into navigation. Every branch except Error yields true. The
     * flag is stored through setRemoteAppStateDetermined, and observeRemoteAppState reacts to it
     * by stopping or starting the polling.
     */
    private suspend fun handleSyncResult() {

        logSyncEvent("syncRemoteState...")
        val syncSuccess =
            when (val result = orderLifecycleHandler.syncRemoteState()) {

                is OrderLifecycleHandler.SyncResult.ToOrderLookup -> {
                    logNavigation("OrderLookup")
                    runOnMain {
                        setState(stateWithDestination(MainStartDestination.OrderLookup))
                    }
                    true
                }

                is OrderLifecycleHandler.SyncResult.ToSyraRel -> {
                    logNavigation("SyraRel")
                    runOnMain {
                        setState(stateWithDestination(MainStartDestination.SyraRel))
                    }
                    true
                }
                is OrderLifecycleHandler.SyncResult.ToWhereTo -> {
                    logNavigation("WhereTo")
                    runOnMain {
                        setState(stateWithDestination(MainStartDestination.WhereTo))
                    }
                    true
                }

                is OrderLifecycleHandler.SyncResult.ToCampaign -> {
                    logNavigation("Campaign")
                    // The campaign is stored under its key before the effect is emitted, so the
                    // argument is already in the store when the navigation effect is handled.
                    navigationDataHandler.store(
                        key = "CAMPAIGN_SCREEN_NAVIGATION_ARG_KEY",
                        data = result.campaign
                    )
                    runOnMain {
                        emitEffect(NavigateToCampaignEffect)
                    }
                    true
                }

                is OrderLifecycleHandler.SyncResult.ToOrderReview -> {
                    logNavigation("OrderReview (orderId=${result.pastOrderData.orderId})")
                    // The order's end is logged with the reason ORDER_COMPLETED before the review
                    // screen receives its data.
                    logOrderEnded(result.pastOrderData)
                    navigationDataHandler.store(
                        key = "ORDER_REVIEW_SCREEN_NAVIGATION_ARG_KEY",
                        data = result.pastOrderData
                    )
                    runOnMain {
                        emitEffect(NavigateToOrderReviewEffect)
                    }
                    true
                }

                is OrderLifecycleHandler.SyncResult.ToReportAbuse -> {
                    logNavigation("ReportAbuse (orderId=${result.orderId})")
                    runOnMain {
                        // The start destination becomes WhereTo behind the dialog, and the report
                        // data is stored for the screen that the dialog's positive button opens.
                        setState(stateWithDestination(MainStartDestination.WhereTo))
                    }
                    navigationDataHandler.store(
                        key = "REPORT_ABUSE_SCREEN_NAVIGATION_ARG_KEY",
                        data = ReportAbuseScreenArgs(
                            driver = result.driver,
                            orderId = result.orderId
                        )
                    )
                    runOnMain {
                        emitUiEvent(
                            MainUiEvent.ShowDialogEvent(
                                uiState = DialogArgs(
                                    type = ActionResult.ProceedWithAction,
                                    title = DialogText.ResourceText(R.string.driver_reported_title),
                                    message = DialogText.ResourceText(R.string.driver_reported_message)
                                )
                            )
                        )
                    }
                    true
                }

                is OrderLifecycleHandler.SyncResult.Error -> {
                    // On failure the destination changes only if the screen is still Loading, so a
                    // destination that is already shown stays in place.
                    logSyncEvent("sync ✗ ${result.error.javaClass.simpleName}")
                    if (currentState().mainStartDestination == MainStartDestination.Loading) {
                        runOnMain {
                            setState(stateWithDestination(MainStartDestination.WhereTo))
                        }
                    }
                    reportInitError(result.error)
                    false
                }
            }

        // A false value here leads observeRemoteAppState to start polling, unless the flag was
        // already false.
        orderRepository.setRemoteAppStateDetermined(syncSuccess)
    }

    private suspend fun buildPromptBanner(): SystemBannerModel? {

        // The banner is limited to three showings. The count is incremented after the timed
        // display and also when the informative banner is dismissed through dismissBanner.
        if (starDataStore.getMoveMapRecommendationShowCount() >= 3) return null

        return SystemBannerModel(
            systemBannerType = BannerType.Informative,
            leadingIcon = Icons.Outlined.Info,
            text = DialogText.ResourceText(R.string.system_banner_review_prompt),
            trailingIcon = Icons.Outlined.Close
        )
    }

    /**
     * Network states are collected only after any device-info sync still running at that point has
     * finished. Null states are skipped.
     */
    fun observeNetworkState() {
        launchCoroutine {
            deviceInfoJob?.join()
            networkStateInteractor.networkState()
                .filterNotNull()
                .collect { networkState ->
                    applyNetworkState(networkState)
                }
        }
    }

    /**
     * Any state other than CONNECTED replaces the current banner with the no-internet banner and
     * returns without a sync.
     */
    private suspend fun applyNetworkState(networkState: NetworkState) {

        if (networkState != NetworkState.CONNECTED) {

            setState(
                currentState().copy(
                    networkState = networkState,
                    systemBannerState = SystemBannerState(
                        shouldShow = true,
                        systemBannerModel = SystemBannerModel(
                            systemBannerType = BannerType.Negative,
                            leadingIcon = Icons.Outlined.WifiOff,
                            text = DialogText.ResourceText(
                                R.string.system_banner_no_internet_connection
                            )
                        )
                    )
                )
            )

            return
        }

        // Every CONNECTED state asks for a sync, even when the previous state was not
        // DISCONNECTED.
        launchRemoteStateSync()

        // Only a recovery from DISCONNECTED records the new state and shows the restored banner.
        // In every other case the stored networkState is left as it is.
        if (currentState().networkState != NetworkState.DISCONNECTED) return

        setState(
            currentState().copy(
                networkState = networkState,
                systemBannerState = SystemBannerState(
                    shouldShow = true,
                    systemBannerModel = SystemBannerModel(
                        systemBannerType = BannerType.Positive,
                        leadingIcon = Icons.Filled.CheckCircle,
                        text = DialogText.ResourceText(
                            R.string.system_banner_connection_restored
                        ),
                        trailingIcon = Icons.Outlined.Close
                    )
                )
            )
        )

        // For example, DISCONNECTED followed by CONNECTED shows the positive banner for 3000 ms
        // and then clears the banner slot.
        delay(3000)

        setState(
            currentState().copy(
                systemBannerState = SystemBannerState()
            )
        )
    }

    /**
     * distinctUntilChanged stops repeated values from starting another polling loop or resetting
     * the counter.
     */
    private fun observeRemoteAppState() {
        orderRepository.observeRemoteAppStateDetermined()
            .distinctUntilChanged()
            .onEach { isDetermined ->
                if (!isDetermined) startPolling()
                else {
                    pollJob?.cancel()
                    retryCount = 0
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Cancels any previous sync before starting a new one. A failure of any Throwable is only
     * posted to analytics and never rethrown.
     */
    fun observeDeviceInfoSync() {
        deviceInfoJob?.cancel()
        deviceInfoJob = launchCoroutine {
            try {
                deviceInfoRepository.syncDeviceInfo()
            } catch (t: Throwable) {
                analyticsGateway.post(
                    SetDeviceInfoError(t)
                )
            } finally {
                deviceInfoJob = null
            }
        }
    }

    /**
     * Delays between attempts are 0 ms, 1000 ms, 2000 ms and so on. Each attempt only calls
     * launchRemoteStateSync, so an attempt that meets an active sync does nothing. The loop has no
     * exit of its own and ends only when pollJob is cancelled.
     */
    private fun startPolling() {
        pollJob = launchCoroutine {
            // Retries the remote sync with a delay growing by one second per attempt
            while (true) {
                delay(retryCount * 1000L)
                launchRemoteStateSync()
                retryCount++
            }
        }
    }

    private fun startNetworkObserver() {
        networkStateInteractor.register()
    }

    private fun stopNetworkObserver() {
        networkStateInteractor.unregister()
    }

    /**
     * Runs the logout use case first and then tells the UI to leave, emitting the effect on the
     * main thread.
     */
    private suspend fun logout() {
        logOutUser()
        runOnMain {
            emitEffect(LogoutEffect)
        }
    }

    /**
     * Reads the local user a second time. It posts the authenticated event with the user id, or
     * reports a missing user and logs out. A Throwable from the read is posted as
     * GetLocalUserError.
     */
    private fun postAuthenticatedUserEvent() {
        launchCoroutine {
            try {
                val user = userRepository.getLocalUser()

                if (user != null) {
                    analyticsGateway.post(
                        AuthenticatedUserEvent(
                            params = buildMap {
                                put("user_id", user.id.toString())
                            }
                        )
                    )
                } else {
                    analyticsGateway.post(
                        NoLocalUserError(
                            IllegalStateException("Local user not found when postAuthenticatedUserEvent.")
                        )
                    )
                    logout()
                }
            } catch (e: Throwable) {
                analyticsGateway.post(
                    GetLocalUserError(e)
                )
            }
        }
    }

    private fun emitLoadingOn() {
        emitEffect(LoadingEffect(show = true, disableContent = true))
    }

    private fun emitLoadingOff() {
        emitEffect(LoadingEffect(show = false, disableContent = false))
    }

    private fun emitDismissEffect() {
        emitEffect(DismissEffect)
    }

    private fun emitEffect(effect: MainEffect): Boolean {
        return _effects.emitWhenCollected(effect)
    }

    private fun emitUiEvent(event: MainUiEvent): Boolean {
        return _uiEvents.emitWhenCollected(event)
    }

    /**
     * With no subscriber, a coroutine waits for the first one and then emits with suspension, and
     * the method reports true before anything is delivered. With subscribers it returns whatever
     * tryEmit returns, which is false when the single extra slot is full.
     */
    private fun <T> MutableSharedFlow<T>.emitWhenCollected(value: T): Boolean {
        if (subscriptionCount.value == 0) {
            viewModelScope.launch {
                subscriptionCount.first { it > 0 }
                emit(value)
            }
            return true
        }
        return tryEmit(value)
    }

    /**
     * Dismissing the informative banner counts as one showing toward the limit of three. Other
     * banner types are only cleared.
     */
    private fun dismissBanner(type: BannerType) {
        launchCoroutine {
            if (type == BannerType.Informative) {
                starDataStore.incrementMoveMapRecommendationShowCount()
            }
            runOnMain {
                setState(currentState().copy(systemBannerState = SystemBannerState()))
            }
        }
    }

    /**
     * Emits OrderStatusExpired only when there is no order status and the parsed order time is not
     * today.
     */
    private fun checkOrderStatus() {
        launchCoroutine {
            val status = orderRepository.getOrderStatus()
            val ts = orderRepository.getOrderDateTime()?.let(DateUtils::parseOrderDate)?.time

            if (status == null && !DateUtils.isToday(ts)) {
                runOnMain {
                    emitEffect(OrderStatusExpired)
                }
            }
        }
    }

    /**
     * The precise-location button is shown only while the permission state is Approximate.
     */
    private fun observeLocationPreference() {
        locationRepository.observeLocationPreference()
            .onEach { preference ->
                setState(
                    currentState().copy(
                        showPreciseLocationOffButton = preference.locationPermissionState == LocationPermissionState.Approximate
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only updates the repository. The button disappears through the observeLocationPreference
     * collector when the new preference is emitted.
     */
    private fun requestPreciseLocation() {
        launchCoroutine {
            locationRepository.setLocationPermissionState(LocationPermissionState.Precise)
        }
    }

    /**
     * combine emits only after each of the five map flows has emitted at least once, and after
     * that on any change. Each emission copies the current map UI state and replaces all five
     * parts. Only the top and bottom padding are kept.
     */
    private fun observeMapState() {
        combine(
            mapInteractor.mapSettingsFlow,
            mapInteractor.mapPaddingFlow,
            mapInteractor.cameraUpdateFlow,
            mapInteractor.stateUpdateFlow,
            mapInteractor.mapRouteFlow
        ) { config, padding, cameraUpdate, rideState, mapRoute ->
            currentState().composeMapUiState.copy(
                mapSettings = config,
                mapPadding = MapPadding(
                    top = padding.top,
                    bottom = padding.bottom
                ),
                cameraUpdateEvent = cameraUpdate,
                mapRoute = mapRoute,
                overlayState = rideState.toMarkers()
            )
        }
            .onEach { newComposeState ->
                setState(currentState().copy(composeMapUiState = newComposeState))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both camera intents end here and send the same LatLngZoomUpdate to mapInteractor.
     */
    private fun moveCamera(intent: CampaignIntent = CampaignIntent.Default, latLng: LatLng, zoom: Float) {
        mapInteractor.emitCameraUpdate(MapCameraUpdate.LatLngZoomUpdate(latLng, zoom))
    }

    /**
     * The intermediary order data is cleared before the effect, so observers of OrderDataCleared
     * see data that is already gone.
     */
    private fun clearOrderDataAndEmit() {
        placeOrderDataModelBuilder.clearIntermediaryPlaceOrderData()
        emitEffect(OrderDataCleared)
    }

    private fun emitRefreshEffect() {
        emitEffect(RefreshEffect)
    }

    private fun emitRetryEffect() {
        emitEffect(RetryEffect)
    }

    /**
     * Routes each intent to a state change, a repository call or a one-shot effect.
     * MainIntent.Dismiss and MainIntent.DismissIntent both lead to DismissEffect, and a ShowBanner
     * intent dismisses the banner of the given type.
     */
    fun handleIntent(intent: MainIntent) {
        when (intent) {
            is MapAction -> mapInteractor.sendAction(intent.action)
            is ShowBanner -> dismissBanner(intent.type)
            MainIntent.CheckOrderStatus -> checkOrderStatus()
            MainIntent.RequestPreciseLocation -> requestPreciseLocation()
            MainIntent.ShowLoading -> emitLoadingOn()
            MainIntent.HideLoading -> emitLoadingOff()
            MainIntent.Dismiss -> emitDismissEffect()
            MainIntent.DismissIntent -> emitDismissEffect()
            MainIntent.ClearOrder -> clearOrderDataAndEmit()
            MainIntent.RefreshIntent -> emitRefreshEffect()
            MainIntent.RetryIntent -> emitRetryEffect()
            is MoveCameraAt -> moveCamera(
                latLng = intent.latLng,
                zoom = intent.zoom
            )
            is MoveCameraWithCampaign -> moveCamera(
                intent = CampaignIntent.Campaign,
                latLng = intent.latLng,
                zoom = intent.zoom
            )
            CheckAppUpdate -> emitEffect(OpenPromptToUpdate)
            // The only dialog here tells that the driver was reported; its button opens the report.
            DialogPositiveClicked -> emitEffect(OpenReportAbuse(withExtra = false, finishAfter = false))
            ProfileClicked -> emitEffect(OpenProfile)
            PlaceOrderBackClicked -> emitEffect(NavigateBack)
            LookupBackClicked -> emitEffect(CloseActivity)
            PrimaryActionClicked -> emitEffect(OpenLocationRationale)
            SecondaryActionClicked -> emitEffect(OpenReportAbuse(withExtra = true, finishAfter = true))
            // Up on a start destination with the drawer closed leaves the screen.
            MenuClicked -> emitEffect(CloseActivity)
        }
    }

    /**
     * Hands every lifecycle event to handleLifecycleEvent.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    /**
     * The bitmap is set as the repository returns it, so a null result clears any picture that was
     * shown before.
     */
    private fun loadProfilePicture() {
        launchCoroutine {
            val bitmap = userRepository.getProfilePicture()
            runOnMain {
                setState(currentState().copy(profilePictureBitmap = bitmap))
            }
        }
    }

    /**
     * Pairs with onStart: the network observer is registered only between start and stop.
     */
    override fun onStop() {
        stopNetworkObserver()
    }

    /**
     * Each start reloads the profile picture and asks for a sync, which is dropped if one is
     * already running.
     */
    override fun onStart() {
        loadProfilePicture()
        launchRemoteStateSync()
        startNetworkObserver()
    }

    fun logNavigation(to: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "🏠 Main │ ══► NAV: → $to")
    }

    private fun logSyncEvent(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "🏠 Main │ $message")
    }

    /**
     * Sync errors of type AppError.InvalidSession are not posted as InitError.
     */
    private fun reportInitError(error: Throwable) {
        if (error !is AppError.InvalidSession) {
            analyticsGateway.post(InitError(error))
        }
    }

    private suspend fun logOrderEnded(pastOrderData: PastOrderData) {
        val userId = userRepository.getUserId()
        orderAnalyticsManager.logOrderEndFromOrderLookup(
            userId,
            pastOrderData.orderId,
            pastOrderData.driver.driverId,
            OrderEndReason.ORDER_COMPLETED
        )
    }

    /**
     * Falls back to a fresh MainState if stateFlow does not hold a MainState.
     */
    private fun currentState(): MainState {
        return stateFlow.value as? MainState ?: MainState()
    }

    private fun stateWithDestination(destination: MainStartDestination): MainState {
        return currentState().copy(mainStartDestination = destination)
    }

    /**
     * Clears the order builder data and cancels the sync and device-info jobs when the view model
     * is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        placeOrderDataModelBuilder.clearData()
        remoteSyncJob?.cancel()
        deviceInfoJob?.cancel()
    }
}
