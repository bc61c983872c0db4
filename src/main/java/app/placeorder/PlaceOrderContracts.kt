/*
 * Declares the place order screen's message types: events the screen sends in, PlaceOrderIntent
 * navigation targets, and PaymentsEffect dialogs and sheets the view model asks for. Events
 * without data are single objects, so they compare by identity and carry nothing. The few with
 * payloads are data classes holding a tip percent, DialogArgs or the fare sheet state.
 * PlaceOrderIntent extends PaymentsIntent, so a consumer of PaymentsIntent receives every
 * navigation target declared here.
 */
package app.placeorder

import app.ui.listitems.DialogArgs
import ro.weldanix.ui.place_order.RideFareBottomSheetState

/**
 * What the place order screen sends to its view model.
 */
sealed class PlaceOrderEvent

/**
 * The height of the ride sheet, which the map keeps clear of.
 */
data class SetTipPercent(val percent: Int) : PlaceOrderEvent()

object ClearIntermediaryDestination : PlaceOrderEvent()

object ConfirmRide : PlaceOrderEvent()

object ConfirmRideAgain : PlaceOrderEvent()

object ShowRideFareSheet : PlaceOrderEvent()

object OpenPickupSearch : PlaceOrderEvent()

object OpenIntermediarySearch : PlaceOrderEvent()

object OpenDestinationSearch : PlaceOrderEvent()

object PaymentPreferenceClick : PlaceOrderEvent()

object DismissSheet : PlaceOrderEvent()

object PlaceOrderRequest : PlaceOrderEvent()

object PlaceOrderAgain : PlaceOrderEvent()

object SubmitOrder : PlaceOrderEvent()

object ShowOptions : PlaceOrderEvent()

/**
 * The map moves again (a marker was dragged or the camera recentred): frame the ride anew.
 */
object StartLoading : PlaceOrderEvent()

object NavigateBack : PlaceOrderEvent()

/**
 * Navigation the view model asks of the screen.
 */
sealed class PaymentsIntent

/**
 * The nested objects are referenced as PlaceOrderIntent.X; a when over PlaceOrderIntent covers
 * exactly these seven.
 */
sealed class PlaceOrderIntent : PaymentsIntent() {
    /** The order was placed: on to driver lookup. */
    object DriverTracking : PlaceOrderIntent()

    object AddPaymentMethod : PlaceOrderIntent()

    object NavigateToWhereTo : PlaceOrderIntent()

    /** Open the address search (its arguments are already stored). */
    object PinClick : PlaceOrderIntent()

    /** Back to the previous screen. */
    object NavigateToAddFavoritePlace : PlaceOrderIntent()

    object RequestPermissions : PlaceOrderIntent()

    object OrderSelectedAction : PlaceOrderIntent()
}

/**
 * Dialogs and sheets of the place order screen.
 */
sealed class PaymentsEffect

/**
 * The dialog effects differ only by type; each carries the DialogArgs to show.
 */
data class ShowDialogEffect(val args: DialogArgs) : PaymentsEffect()

/**
 * Placing the order failed because the account balance is negative.
 */
data class ShowNegativeBalanceDialogEffect(val args: DialogArgs) : PaymentsEffect()

data class ShowOptionsDialogEffect(val args: DialogArgs) : PaymentsEffect()

/**
 * Carries the whole RideFareBottomSheetState that the fare sheet is shown with.
 */
data class ShowRideFareEffect(val state: RideFareBottomSheetState) : PaymentsEffect()

object DismissSheetEffect : PaymentsEffect()
