/*
 * Runs the order review screen, turning user intents into state changes, one-off events and
 * navigation requests. When it is created, it takes the past order from the pending result store.
 * After 800 ms it copies the driver and address fields into state, and it also mirrors every
 * non-null network state into state. dispatchIntent is the single entry point for the UI. Events
 * and navigation go out through two shared flows that are fed with tryEmit. A submit calls
 * orderRepository; success emits ReviewFinished, and failure clears loading and asks for an error
 * dialog.
 */
package orderreview

import ro.weldanix.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.core.launchCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation.PendingResultStore
import app.network.NetworkStateInteractor
import ro.weldanix.base.domain.model.PastOrderData
import ro.weldanix.base.repository.order.OrderRepository
import app.analytics.DialogText

/**
 * ViewModel for Order Review screen.
 * Manages rating, comment, and past order data.
 */
class OrderReviewViewModel(
    private val orderRepository: OrderRepository,
    private val navigationDataHandler: PendingResultStore,
    private val networkStateInteractor: NetworkStateInteractor,
) : BaseViewModel<OrderReviewState>(
    OrderReviewState(),
) {

    /**
     * Assigned only after take returns a PastOrderData, and read by submitReview for the driver
     * and order ids.
     */
    private lateinit var pastOrderData: PastOrderData

    val state: StateFlow<OrderReviewState> = createState()

    /**
     * No replay and one extra slot, so tryEmit never suspends. With no collector the value is
     * dropped, and with a slow collector a second value before collection is refused.
     */
    private val mutableEvents = MutableSharedFlow<OrderReviewEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<OrderReviewEvent> = mutableEvents.asSharedFlow()

    private val mutableNavigation = MutableSharedFlow<OrderReviewNavigation>(extraBufferCapacity = 1)
    val navigation: SharedFlow<OrderReviewNavigation> = mutableNavigation.asSharedFlow()

    /**
     * The Boolean from tryEmit is ignored by every caller, so a refused event is simply lost.
     */
    private fun emitEvent(event: OrderReviewEvent): Boolean =
        mutableEvents.tryEmit(event)

    private fun emitNavigation(navigationEvent: OrderReviewNavigation): Boolean =
        mutableNavigation.tryEmit(navigationEvent)

    /**
     * Falls back to a fresh default state when stateFlow does not hold an OrderReviewState.
     */
    private fun currentState(): OrderReviewState =
        stateFlow.value as? OrderReviewState ?: OrderReviewState()

    /**
     * For example, 4.0 gives the good label with submit enabled, and 0.5 gives rate_driver with
     * submit disabled.
     */
    private fun updateRating(rating: Float) = currentState().copy(
        ratingGiven = rating,
        ratingLabel = ratingToLabel(rating),
        isSubmitButtonEnabled = rating >= 1.0f,
    )

    /**
     * Both calls start asynchronous work, so state may change in either order.
     */
    init {
        loadPastOrder()
        observeNetworkState()
    }

    private fun loadPastOrder() {
        launchCoroutine {
            // take consumes the stored argument, so the order data is read once per ViewModel. If
            // it is missing or of another type, the screen is left at once through
            // ReviewFinished.
            val data = navigationDataHandler.take("ORDER_REVIEW_SCREEN_NAVIGATION_ARG_KEY") as? PastOrderData

            if (data == null) {
                emitEvent(ReviewFinished)
                return@launchCoroutine
            }

            pastOrderData = data

            // The driver and address fields stay at their defaults for at least this long after
            // the argument is taken.
            delay(800)

            runOnMain {
                setState(
                    currentState().copy(
                        driverName = data.driver.firstName,
                        driverPictureUrl = data.driver.profilePictureUrl,
                        driverRating = data.driver.rating,
                        pickupStreetNameAndNumber = data.pickupStreetNameAndNumber,
                        destinationStreetNameAndNumber = data.destinationStreetNameAndNumber,
                    ),
                )
            }
        }
    }

    /**
     * Matches exact values only, so a rating of 3.5 shows rate_driver even though updateRating
     * enables submit for it.
     */
    private fun ratingToLabel(rating: Float): DialogText.ResourceText {
        return when (rating) {
            1.0f -> DialogText.ResourceText(R.string.awful)
            2.0f -> DialogText.ResourceText(R.string.bad)
            3.0f -> DialogText.ResourceText(R.string.okay)
            4.0f -> DialogText.ResourceText(R.string.good)
            5.0f -> DialogText.ResourceText(R.string.great)
            else -> DialogText.ResourceText(R.string.rate_driver)
        }
    }

    private fun updateComment(comment: String) = currentState().copy(
        comment = comment,
    )

    private fun handleSubmit(rating: Float, comment: String, forceSubmit: Boolean) {
        // A rating of 3.0 with an empty comment opens the dialog. A rating of 3.0 with any
        // comment, or 4.0 with none, submits directly. forceSubmit skips the check.
        if (rating <= 3.0f && comment.isEmpty() && !forceSubmit) {
            showLowRatingDialog()
        } else {
            submitReview(rating, comment)
        }
    }

    private fun observeNetworkState() {
        // Collected in viewModelScope, so observation ends when the ViewModel is cleared. null
        // values are dropped, leaving the previous network state in place.
        networkStateInteractor.networkState().filterNotNull().onEach { networkState ->
            setState(currentState().copy(networkState = networkState))
        }.launchIn(viewModelScope)
    }

    /**
     * navigateBack and navigateHome both emit PlaceOrderScreen.
     */
    private fun navigateBack() {
        emitNavigation(PlaceOrderScreen)
    }

    private fun navigateHome() {
        emitNavigation(PlaceOrderScreen)
    }

    private fun dismissRatingPrompt() {
        emitEvent(ReviewFinished)
    }

    private fun showLowRatingDialog() {
        // Nothing here resets this flag. dispatchIntent routes
        // OnLowRatingDialogNegativeButtonClick straight to submitReview, bypassing the low-rating
        // check.
        setState(currentState().copy(lowRatingDialogShown = true))

        emitNavigation(
            ShowActionDialog(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.no_rating_given),
                    message = DialogText.ResourceText(R.string.please_give_us_feedback),
                    negativeButtonText = DialogText.ResourceText(R.string.cancel),
                    positiveButtonText = DialogText.ResourceText(R.string.confirm),
                ),
            ),
        )
    }

    private fun showErrorState() {
        // Loading is cleared, so the user can submit again after the error dialog.
        setState(currentState().copy(showLoading = false))
        emitNavigation(
            ShowErrorDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(R.string.could_not_send_feedback),
                ),
            ),
        )
    }

    private fun submitReview(rating: Float, comment: String) {
        // Loading is set before the coroutine starts. The success path leaves it set and only
        // emits ReviewFinished.
        setState(currentState().copy(showLoading = true))

        launchCoroutine {
            try {
                orderRepository.submitOrderReview(rating, comment, pastOrderData.driver.driverId, pastOrderData.orderId)
                emitEvent(ReviewFinished)
            } catch (exception: Throwable) {
                runOnMain {
                    showErrorState()
                }
            }
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    override fun onStart() {
        // Paired with unregister in onStop, so network updates are only produced while the screen
        // is started.
        networkStateInteractor.register()
    }

    override fun onStop() {
        networkStateInteractor.unregister()
    }

    /**
     * The when is used as an expression over the action type. Object actions are matched by
     * equality, and the others by type with their payload.
     */
    fun dispatchIntent(intent: OrderReviewAction) = when (intent) {
        is OnLifecycleEvent -> onLifecycleEvent(intent.event)

        is OnRatingChanged -> setState(updateRating(intent.rating))

        is OnCommentChanged -> setState(updateComment(intent.comment))

        is OnSubmitClick -> handleSubmit(intent.rating, intent.comment, intent.forceSubmit)

        is OnLowRatingDialogNegativeButtonClick -> submitReview(intent.rating, intent.comment)

        OnHomeClick -> navigateHome()

        OnCloseClick -> dismissRatingPrompt()

        OnNavigateUpClick -> navigateBack()
    }
}
