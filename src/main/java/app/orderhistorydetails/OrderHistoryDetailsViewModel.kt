/*
 * Drives the order history details screen by turning screen intents into state changes and
 * one-shot effects. When the screen starts, loadOrder waits, takes an Order that was handed over
 * through PendingResultStore, caches it in order and maps it into the screen state. The block and
 * favorite toggles call DriverRepository in coroutines and change the state flags only when the
 * call succeeds. Navigation and error effects go out through shared flows that do not replay, so
 * only current collectors see them. openOrderReview relies on the cached order, so it has no
 * effect until loading has finished.
 */
package app.orderhistorydetails

import ro.weldanix.R
import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.navigation.PendingResultStore
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.base.domain.mapper.PastOrderDataMapper
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.ui.order_history_details.OrdersHistoryDetailsState

class OrderHistoryDetailsViewModel(
    private val driverRepository: DriverRepository,
    private val navigationDataHandler: PendingResultStore,
    private val transformAddress: UiAddressTransformer,
    private val pastOrderDataMapper: PastOrderDataMapper,
) : BaseViewModel<OrdersHistoryDetailsState>(
    initialState = OrdersHistoryDetailsState()
) {

    /**
     * Set only by loadOrder; openOrderReview does nothing while it is null.
     */
    private var order: Order? = null

    val uiState: StateFlow<OrdersHistoryDetailsState> = stateFlow

    /**
     * With no replay, an effect emitted while nothing collects is dropped. The single extra buffer
     * slot lets tryEmit succeed once while a collector is busy; a further pending effect makes
     * tryEmit fail and is lost.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEffect>(
        replay = 0, extraBufferCapacity = 1
    )
    val navigationEvents: SharedFlow<NavigationEffect> = mutableNavigationEvents.asSharedFlow()

    private val mutableErrorEvents = MutableSharedFlow<ErrorEffect>(replay = 0, extraBufferCapacity = 1)
    val errorEvents: SharedFlow<ErrorEffect> = mutableErrorEvents.asSharedFlow()

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    override fun onStart() {
        loadOrder()
    }

    private fun emitNavigationEvent(event: NavigationEffect) {
        mutableNavigationEvents.tryEmit(event)
    }

    private fun emitErrorEffect(effect: ErrorEffect) {
        mutableErrorEvents.tryEmit(effect)
    }

    /**
     * Falls back to a fresh default state if the current value is not this type, so the copy calls
     * always have a base.
     */
    private fun state(): OrdersHistoryDetailsState =
        stateFlow.value as? OrdersHistoryDetailsState ?: OrdersHistoryDetailsState()

    fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            is BlockToggledIntent -> onBlockToggled(intent.isBlocked)
            is FavoriteToggledIntent -> onFavoriteToggled(intent.isFavorite)
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            is OpenOrderReviewIntent -> openOrderReview()
            // BackIntent and ShowErrorIntent are matched as singletons, not with is checks.
            BackIntent -> emitNavigationEvent(NavigateBackEffect)
            ShowErrorIntent -> showError()
        }
    }

    private fun onBlockToggled(blocked: Boolean) {
        if (blocked) {
            blockDriver()
        } else {
            unblockDriver()
        }
    }

    private fun onFavoriteToggled(favorite: Boolean) {
        if (favorite) {
            favoriteDriver()
        } else {
            unfavoriteDriver()
        }
    }

    /**
     * The driver id may be null and is passed on as is. A failure is swallowed by runCatching, so
     * the flag stays unchanged and no error effect is emitted. The block, unblock, favorite and
     * unfavorite methods below all follow this pattern.
     */
    private fun blockDriver() {
        launchCoroutine {
            runCatching {
                driverRepository.addDriverToBlockedDrivers(state().driver?.driverId)
            }.onSuccess {
                setBlocked(true)
            }
        }
    }

    private fun unblockDriver() {
        launchCoroutine {
            runCatching {
                driverRepository.removeDriverFromBlockedDrivers(state().driver?.driverId)
            }.onSuccess {
                setBlocked(false)
            }
        }
    }

    private fun favoriteDriver() {
        launchCoroutine {
            runCatching {
                driverRepository.addDriverToFavoriteDrivers(state().driver?.driverId)
            }.onSuccess {
                setFavorite(true)
            }
        }
    }

    private fun unfavoriteDriver() {
        launchCoroutine {
            runCatching {
                driverRepository.removeDriverFromFavoriteDrivers(state().driver?.driverId)
            }.onSuccess {
                setFavorite(false)
            }
        }
    }

    /**
     * State is read inside runOnMain, so the copy builds on the latest state rather than the one
     * seen when the coroutine started.
     */
    private suspend fun setBlocked(blocked: Boolean) {
        runOnMain { setState(state().copy(isDriverBlocked = blocked)) }
    }

    private suspend fun setFavorite(favorite: Boolean) {
        runOnMain { setState(state().copy(isDriverFavorite = favorite)) }
    }

    /**
     * Waits 800 ms before taking the argument stored under the key. If nothing is stored or the
     * value is not an Order, the state is left as it was, including its loading flag.
     */
    private fun loadOrder() {
        launchCoroutine {
            delay(800)
            (navigationDataHandler.take("ORDERS_HISTORY_DETAILS_SCREEN_NAVIGATION_ARG_KEY") as? Order)?.let { order ->
                this@OrderHistoryDetailsViewModel.order = order
                runOnMain { setState(state().mapOrderToState(order)) }
            }
        }
    }

    /**
     * The review data is stored under its key before the effect is emitted, so the review screen
     * can take it when it opens. Nothing happens if the mapper returns null.
     */
    private fun openOrderReview() {
        order?.let { order ->
            pastOrderDataMapper.mapFromOrder(order)?.let { orderData ->
                navigationDataHandler.store("ORDER_REVIEW_SCREEN_NAVIGATION_ARG_KEY", orderData)
                emitNavigationEvent(OpenOrderReviewEffect)
            }
        }
    }

    private fun showError() {
        // Both dialog texts are string resources, resolved where the dialog is shown.
        emitErrorEffect(ShowErrorEffect(DialogArgs(type = ActionResult.Error, title = DialogText.ResourceText(R.string.validation_error),
            message = DialogText.ResourceText(R.string.backend_error_unknown_error_message)
        )))
    }

    /**
     * Runs as an extension so copy applies to the receiver state. Both flags default to false when
     * the order has no driver. Pickup is always mapped, while the destination text and LatLng are
     * both null when there is no destination. showLoading is cleared here.
     */
    private fun OrdersHistoryDetailsState.mapOrderToState(order: Order): OrdersHistoryDetailsState {
        val driver = order.driver
        val isFavorite = order.driver?.isFavorite ?: false
        val isBlocked = order.driver?.isBlocked ?: false
        val pickupAddress = transformAddress(order.pickupAddress.streetName, order.pickupAddress.streetNumber)
        val pickupLatLng =
            LatLng(order.pickupAddress.latitude, order.pickupAddress.longitude)
        val destinationAddress = order.destinationAddress
        val destAddress = destinationAddress?.let {
            transformAddress(it.streetName, it.streetNumber)
        }
        val destLatLng = order.destinationAddress?.let {
            LatLng(it.latitude, it.longitude)
        }
        return copy(
            showLoading = false,
            driver = driver,
            isDriverFavorite = isFavorite,
            isDriverBlocked = isBlocked,
            pickupStreetNameAndNumber = pickupAddress,
            pickupLatLng = pickupLatLng,
            destinationStreetNameAndNumber = destAddress,
            destinationLatLng = destLatLng,
            decodedRideRoute = order.rideInfo.decodedRideRoute,
            paidAmount = order.cardPaidAmount
        )
    }
}
