/*
 * Draws the order sheet for the place-order flow and routes traffic between it and
 * PlaceOrderViewModel. placeOrderScreen collects the view model's state for PlaceOrderContent and
 * turns each PlaceOrderIntent from eventsFlow into a NavController call. It also passes each
 * PaymentsEffect from effectsFlow into a local state that PlaceOrderEffect renders as a dialog.
 * Sheet touches, lifecycle changes and back presses all go back to the view model through
 * processIntent, so the screen keeps no order data of its own. Its only local state is the current
 * effect, which stays until a dialog callback sets it to null.
 */
package placeorder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ModeEdit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.placeorder.ClearIntermediaryDestination
import app.placeorder.ConfirmRide
import app.placeorder.MutableStateCollector
import app.placeorder.NavigateBack
import app.placeorder.NavigateToJallaTraInPlace
import app.placeorder.OpenDestinationSearch
import app.placeorder.OpenPickupSearch
import app.placeorder.PaymentPreferenceClick
import app.placeorder.PaymentsEffect
import app.placeorder.PlaceOrderEvent
import app.placeorder.PlaceOrderIntent
import app.placeorder.PlaceOrderRequest
import app.placeorder.SetTipPercent
import app.placeorder.ShowDialogEffect
import app.placeorder.ShowNegativeBalanceDialogEffect
import app.placeorder.ShowOptionsDialogEffect
import app.placeorder.ShowRideFareEffect
import app.placeorder.ShowRideFareSheet
import app.placeorder.DismissSheetEffect
import app.ui.buttons.MainButton
import app.ui.buttons.TextButton
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.StarSurface
import app.ui.listitems.StopType
import app.ui.listitems.locationListItem
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.navigation.JallaTraInPlaceRoute
import ro.weldanix.navigation.PaymentsRoute
import ro.weldanix.navigation.PelbeVioRoute
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.WhereToRoute
import ro.weldanix.ui.place_order.PlaceOrderState
import ui.theme.labelLargeText
import ui.theme.paragraphMediumText

/**
 * The order sheet over the map: the stops, the fare estimate, the payment preference and the
 * order button. [navigateToSearch] opens the address search (its arguments are stored by the view
 * model first).
 */
@Composable
fun placeOrderScreen(
    viewModel: PlaceOrderViewModel,
    navController: NavController,
    navigateToSearch: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // sheet picks up the latest state when the screen comes back into view.
    val state by viewModel.mapState.collectAsStateWithLifecycle()
    // remember keeps the current dialog across recompositions. Only the dialog callbacks passed to
    // PlaceOrderEffect set it back to null, so a dialog stays up until the user closes it.
    val effect = remember { mutableStateOf<PaymentsEffect?>(null) }

    // Keyed on Unit, this collector starts once when the screen enters composition. Recomposition
    // does not restart it, and it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.eventsFlow.collect { event ->
            when (event) {
                // Back from driver lookup does not return to the ordering screens.
                PlaceOrderIntent.DriverTracking -> navController.navigate(SyraRelRoute.INSTANCE) {
                    // inclusive = true also pops WhereToRoute itself, not only the destinations
                    // above it.
                    popUpTo(WhereToRoute.INSTANCE) { inclusive = true }
                }
                // Each AddPaymentMethod pushes a new PaymentsRoute with its default arguments on
                // top of this screen.
                PlaceOrderIntent.AddPaymentMethod -> navController.navigate(PaymentsRoute())
                PlaceOrderIntent.NavigateToWhereTo -> navController.navigate(PelbeVioRoute.INSTANCE)
                // The search is reached through the caller's lambda, not through navController, so
                // the caller decides how it opens.
                PlaceOrderIntent.PinClick -> navigateToSearch()
                // navigateUp pops this screen and returns to the destination below it on the back
                // stack.
                PlaceOrderIntent.NavigateToAddFavoritePlace -> navController.navigateUp()
                is NavigateToJallaTraInPlace -> navController.navigate(
                    JallaTraInPlaceRoute(address = event.address, markerType = event.markerType)
                )
                // Listed so that no intent goes unmatched, although the screen does nothing for
                // these two.
                PlaceOrderIntent.RequestPermissions, PlaceOrderIntent.OrderSelectedAction -> Unit
            }
        }
    }
    // The same effect state object goes to MutableStateCollector and is read by PlaceOrderEffect
    // below, so effects reach the dialogs through it.
    LaunchedEffect(Unit) {
        viewModel.effectsFlow.collect(MutableStateCollector(effect))
    }

    // The full name is needed because the imported app.ui.listitems.OnLifecycleEvent composable
    // has the same simple name as this event class.
    OnLifecycleEvent { _, event -> viewModel.processIntent(app.placeorder.OnLifecycleEvent(event)) }
    // BackHandler takes the system back press away from the NavController, so whether and where
    // back leads depends on how the view model handles NavigateBack.
    BackHandler { viewModel.processIntent(NavigateBack) }

    // Setting effect to null on dismiss or pay now is the only way a dialog closes here. A newer
    // effect simply replaces the value.
    PlaceOrderEffect(
        effect = effect.value,
        onDismiss = { effect.value = null },
        onPayNow = {
            effect.value = null
            navController.navigate(PaymentsRoute())
        },
    )

    // With processIntent as the callback, every control in the sheet becomes a view model event,
    // and the content holds no state.
    PlaceOrderContent(state = state, onEvent = viewModel::processIntent)
}

/**
 * Stacks the stops, fare, payment line and order button in a column pinned to the bottom of a
 * full-size box, leaving the map visible above it. The intermediate stop, fare and payment rows
 * appear only when their state values are non-null.
 */
@Composable
private fun PlaceOrderContent(
    state: PlaceOrderState,
    onEvent: (PlaceOrderEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        StarSurface(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    // The sheet's height keeps the map's route clear of it.
                    .onGloballyPositioned { onEvent(SetTipPercent(it.size.height)) },
            ) {
                // The pickup row is always drawn, and a tap on it opens the pickup search.
                locationListItem(
                    stopType = StopType.Pickup,
                    title = state.pickupStreetNameAndNumber,
                    pin = Icons.Default.ModeEdit,
                    isDestination = false,
                    placeOrderItem = true,
                    onClick = { onEvent(OpenPickupSearch) },
                    modifier = Modifier.testTag("PlaceOrder.Pickup"),
                )
                // The pickup's details (block, entrance, notes for the driver, options).
                TextButton(
                    text = stringResource(R.string.pickup_address_details),
                    onClick = { onEvent(ConfirmRide) },
                    modifier = Modifier.padding(horizontal = 16.dp).testTag("PlaceOrder.PickupDetails"),
                )
                // The intermediate stop appears between pickup and destination only when the state
                // has one. Its close icon and click clear the stop rather than edit it.
                state.intermediaryDestinationStreetNameAndNumber?.let {
                    locationListItem(
                        stopType = StopType.Destination,
                        title = it,
                        pin = Icons.Default.Close,
                        placeOrderItem = true,
                        onClick = { onEvent(ClearIntermediaryDestination) },
                    )
                }
                // With no destination set, the row falls back to the where-to prompt, so the
                // destination row is present either way.
                locationListItem(
                    stopType = StopType.Destination,
                    title = state.destinationStreetNameAndNumber ?: stringResource(R.string.where_to),
                    pin = Icons.Default.Edit,
                    placeOrderItem = true,
                    onClick = { onEvent(OpenDestinationSearch) },
                    modifier = Modifier.testTag("PlaceOrder.Destination"),
                )
                // The fare line needs both rideInfo and its rideFare. Until both exist the row is
                // left out and the column is shorter, a change the height report above passes on.
                state.rideInfo?.rideFare?.let { fare ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onEvent(ShowRideFareSheet) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .testTag("PlaceOrder.Fare"),
                    ) {
                        // minFare and maxFare fill place_order_fare's two arguments in that order:
                        // with 20 and 25, minFare is the first and maxFare the second.
                        labelLargeText(stringResource(R.string.place_order_fare, fare.minFare, fare.maxFare))
                    }
                }
                state.paymentPreference?.let { preference ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onEvent(PaymentPreferenceClick) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .testTag("PlaceOrder.Payment"),
                    ) {
                        val method = preference.paymentMethod
                        // Cash gets a label from the string resources. Any other payment type
                        // shows the method's own paymentIdentifierForDisplay, so that text comes
                        // from the data.
                        val methodText = if (method.paymentType == PaymentType.Cash) {
                            stringResource(R.string.place_order_cash)
                        } else {
                            method.paymentIdentifierForDisplay
                        }
                        // The tip's raw value fills the second argument, after the method text;
                        // how it is formatted is up to the string resource.
                        paragraphMediumText(
                            stringResource(R.string.place_order_payment, methodText, preference.tip.value)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The button is drawn even when disabled. isPlaceOrderCTAEnabled alone decides
                // whether a tap can send PlaceOrderRequest.
                MainButton(
                    text = stringResource(R.string.place_order_cta),
                    onClick = { onEvent(PlaceOrderRequest) },
                    enabled = state.isPlaceOrderCTAEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag("PlaceOrder.Order"),
                )
            }
        }
    }
}

/**
 * The view model's dialogs: errors, the negative balance (pay now opens payments), the options
 * and the fare breakdown.
 */
@Composable
private fun PlaceOrderEffect(
    effect: PaymentsEffect?,
    onDismiss: () -> Unit,
    onPayNow: () -> Unit,
) {
    // Each effect type maps to one StarDialog. Every button and every outside dismissal leads to
    // onDismiss, except the negative balance dialog's positive button, which goes to onPayNow. The
    // fare dialog builds its message from the same place_order_fare string as the sheet's fare
    // row.
    when (effect) {
        is ShowDialogEffect -> StarDialog(
            type = effect.args.type,
            icon = effect.args.headerIconResId,
            title = resolveStringData(effect.args.title),
            message = resolveStringData(effect.args.message),
            onNegativeClick = onDismiss,
            onDismiss = onDismiss,
        )

        is ShowNegativeBalanceDialogEffect -> StarDialog(
            type = effect.args.type,
            title = resolveStringData(effect.args.title),
            message = resolveStringData(effect.args.message),
            negativeButtonText = stringResource(R.string.cancel),
            positiveButtonText = resolveStringData(effect.args.positiveButtonText),
            onNegativeClick = onDismiss,
            onPositiveClick = onPayNow,
            onDismiss = onDismiss,
        )

        is ShowOptionsDialogEffect -> StarDialog(
            type = effect.args.type,
            icon = effect.args.headerIconResId,
            title = resolveStringData(effect.args.title),
            message = resolveStringData(effect.args.message),
            negativeButtonText = resolveStringData(effect.args.negativeButtonText),
            positiveButtonText = resolveStringData(effect.args.positiveButtonText),
            onNegativeClick = onDismiss,
            onPositiveClick = onDismiss,
            onDismiss = onDismiss,
        )

        is ShowRideFareEffect -> StarDialog(
            type = app.ui.listitems.ActionResult.Error,
            title = stringResource(R.string.self_placeorder_ride_details_info),
            message = stringResource(
                R.string.place_order_fare,
                effect.state.rideFare.minFare,
                effect.state.rideFare.maxFare,
            ),
            onNegativeClick = onDismiss,
            onDismiss = onDismiss,
        )

        // DismissSheetEffect draws nothing, just like null, so it removes any dialog that is
        // showing.
        DismissSheetEffect, null -> Unit
    }
}
