/*
 * Renders the where-to screen of the location flow and connects it to WhereToViewModel.
 * WhereToScreen collects the view model's UI state and registers the activity-result launchers. It
 * hands those launchers to a NavigationEventCollector that handles navigation events, and it keeps
 * the most recent message event as the dialog or sheet to show. WhereToContent keeps no screen
 * state of its own: it draws that pending presentation, the map picker, the location button and
 * the bottom card, and sends each user action, back press and lifecycle event back as an intent
 * through onIntent. A presentation stays on screen until onPresentationEventHandled clears it.
 */
package app.location.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.MainButton
import app.ui.listitems.OutlinedContentBox
import components.InfoDialog
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.ResendOrderBottomSheetContent
import app.ui.listitems.resolveStringData
import kotlinx.coroutines.launch
import app.map2.MapLocationPicker
import ro.weldanix.base.domain.model.Address
import ro.weldanix.ui.where_to.WhereToState
import ui.favorites_locations.EditFavoriteLocationBottomSheet
import ui.theme.AppShapes
import ui.theme.Dimens
import ui.theme.paragraphMediumText

/**
 * Holds the launchers and the pending presentation and leaves all drawing to WhereToContent.
 */
@Suppress("LongParameterList")
@Composable
fun WhereToScreen(
    viewModel: WhereToViewModel,
    navController: NavController,
    navigateToSearchScreen: () -> Unit,
    navigateToLocationRationaleScreen: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen takes no state updates while it is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Sends RouteUpdate only when the result code is RESULT_OK; cancelling or any other code sends
    // nothing.
    val pickLocationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { it ->
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.handleIntent(RouteUpdate)
        }
    }
    // Three outcomes are told apart: fine location granted sends RouteUpdate, only coarse granted
    // sends ApproximateLocationGranted, and neither granted sends ButtonSize. The fine check runs
    // first, so granting both counts as fine. An empty result map, which this contract returns
    // when the request ends without a result, sends nothing.
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
                viewModel.handleIntent(RouteUpdate)
            } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
                viewModel.handleIntent(ApproximateLocationGranted)
            } else if (permissions.isNotEmpty()) {
                viewModel.handleIntent(ButtonSize)
            }
        }
    // Uses the single-permission contract, so enabled is the grant result for whichever permission
    // it is launched with; only a grant sends RouteUpdate.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { enabled ->
            if (enabled) {
                viewModel.handleIntent(RouteUpdate)
            }
        }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. The collector, a FlowCollector, gets the launchers and callbacks as they
    // were at that first composition.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect(
            NavigationEventCollector(
                pickLocationLauncher,
                navigateToLocationRationaleScreen,
                onStartDestinationNavigateUp,
                settingsLauncher,
                locationPermissionLauncher,
                navigateToSearchScreen,
                navController,
                context
            )
        )
    }
    // Holds the latest message event; a newer event replaces one still showing, and null means
    // nothing is presented.
    var pendingSheet: SealedSheetBase? by remember { mutableStateOf(null) }
    // Kept apart from the navigation collector: a presentation event only changes this local
    // state, which recomposes WhereToContent with the new dialog or sheet.
    LaunchedEffect(Unit) {
        viewModel.messageEvents.collect { event ->
            pendingSheet = event
        }
    }
    // Clearing pendingSheet is the only way a dialog or sheet leaves the screen, so every path in
    // WhereToContent that closes one must call onPresentationEventHandled.
    WhereToContent(
        state = state,
        sheetState = pendingSheet,
        onPresentationEventHandled = { pendingSheet = null },
        onIntent = { intent -> viewModel.handleIntent(intent) }
    )
}

// The address and favourite callbacks are part of the signature but not used by this layout.
@Suppress("LongMethod")
@Composable
private fun WhereToBottomSheetContent(
    modifier: Modifier = Modifier,
    state: WhereToState,
    onHeightChanged: (Int) -> Unit,
    onWhereToClicked: () -> Unit,
    onAddressClicked: (Address) -> Unit,
    onAddressLongClicked: (Address) -> Unit,
    onAddAddressClicked: () -> Unit,
    onFavoriteAddressClicked: (Address) -> Unit,
    onEditFavoriteAddressClicked: (Address) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    onPlaceOrderClicked: () -> Unit
) {
    // The column reports its measured height upward so the map picker can be lifted clear of the
    // card.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .onGloballyPositioned {
                onHeightChanged(it.size.height)
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The search field is a clickable box showing only an icon, with no text input; a tap is
        // forwarded as onWhereToClicked.
        OutlinedContentBox(
            Modifier
                .heightIn(min = 50.dp)
                .padding(horizontal = 16.dp),
            Color.White,
            onClick = onWhereToClicked,
            contentAlignment = Alignment.CenterStart
        ) {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        }
        Spacer(modifier = Modifier.height(8.dp))
        paragraphMediumText(
            text = stringResource(id = 2131821954),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Enabled only while state.allowContinueWithoutDestination is true, so a disabled button
        // never reaches onPlaceOrderClicked.
        MainButton(
            text = stringResource(id = 2131820639),
            onClick = onPlaceOrderClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding)
                .testTag("WhereTo.PlaceOrderButton"),
            enabled = state.allowContinueWithoutDestination
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws everything from its arguments and keeps only two sheet states and a coroutine scope; every
 * decision is left to whoever handles onIntent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
@Composable
fun WhereToContent(
    state: WhereToState,
    sheetState: SealedSheetBase?,
    onPresentationEventHandled: () -> Unit,
    onIntent: (SealedEventBase) -> Unit
) {
    // The scope lives as long as this composable, so the hide animations launched below are
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Bottom navigation bar inset in pixels for the current density; it is added back to the card
    // height reported below.
    val bottom = WindowInsets.navigationBars.getBottom(density)
    // Both sheet states are created on every composition, whichever branch is shown, so the
    // remembered calls keep a stable order. sheet1 drives the favourite-location sheet and sheet2
    // the resend-order sheet.
    val sheet1 = rememberModalBottomSheetState()
    val sheet2 = rememberModalBottomSheetState()
    // At most one presentation is drawn for the pending event; null draws nothing beyond the main
    // layout.
    when (sheetState) {
        is WhereToEffect.AddOtherClicked -> {
            // The primary button sends DialogEvent2 and the secondary sends
            // PreserveOrderDataRetried; in this branch only onDismissRequest clears the pending
            // event.
            InfoDialog(
                icon = sheetState.dialogArgs.headerIconResId,
                title = resolveStringData(sheetState.dialogArgs.title),
                message = resolveStringData(sheetState.dialogArgs.message),
                secondaryButtonText = resolveStringData(sheetState.dialogArgs.negativeButtonText),
                onPrimaryButtonClicked = { onIntent(DialogEvent2) },
                onSecondaryButtonClicked = { onIntent(PreserveOrderDataRetried) },
                onDismissRequest = { onPresentationEventHandled() }
            )
        }

        is WhereToEffect.AddressSelected -> {
            // Single-button variant with no secondary text; the primary button sends
            // FavoriteLocationsViewModel.
            InfoDialog(
                icon = sheetState.dialogArgs.headerIconResId,
                title = resolveStringData(sheetState.dialogArgs.title),
                message = resolveStringData(sheetState.dialogArgs.message),
                onPrimaryButtonClicked = { onIntent(FavoriteLocationsViewModel) },
                onDismissRequest = { onPresentationEventHandled() }
            )
        }

        is WhereToEffect.EditWorkClicked -> {
            // Only the secondary button gets a handler here, and it sends ToggleIconButtonSize; no
            // primary handler is passed.
            InfoDialog(
                icon = sheetState.dialogArgs.headerIconResId,
                title = resolveStringData(sheetState.dialogArgs.title),
                message = resolveStringData(sheetState.dialogArgs.message),
                secondaryButtonText = resolveStringData(sheetState.dialogArgs.negativeButtonText),
                onSecondaryButtonClicked = { onIntent(ToggleIconButtonSize) },
                onDismissRequest = { onPresentationEventHandled() }
            )
        }

        is WhereToEffect.EditHomeClicked -> {
            // Dismissing by swipe, scrim tap or back clears the event first and then sends
            // PreserveOrderDataRequested, an intent different from those of the two buttons
            // inside.
            ModalBottomSheet(
                onDismissRequest = {
                    onPresentationEventHandled()
                    onIntent(PreserveOrderDataRequested)
                },
                sheetState = sheet2,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = null
            ) {
                // The four order fields come from the event itself, not from the screen state.
                ResendOrderBottomSheetContent(
                    Modifier.testTag("WhereTo.ResendOrderBottomSheet"),
                    sheetState.state.pickupStreetNameAndNumber,
                    sheetState.state.intermediaryDestinationStreetNameAndNumber,
                    sheetState.state.destinationStreetNameAndNumber,
                    sheetState.state.paymentPreference,
                    {
                        // The intent is sent once the sheet has been hidden.
                        scope.launch {
                            // invokeOnCompletion also runs when the launch is cancelled, for
                            // example if the scope ends mid-animation. The intent is then sent and
                            // the event cleared even though the hide did not finish.
                            sheet2.hide()
                        }.invokeOnCompletion {
                            onIntent(PlaceOrderEvent)
                            onPresentationEventHandled()
                        }
                    },
                    {
                        // Same hide-then-act order as the first callback, but this one sends
                        // PaymentsEffect.
                        scope.launch {
                            sheet2.hide()
                        }.invokeOnCompletion {
                            onIntent(PaymentsEffect)
                            onPresentationEventHandled()
                        }
                    }
                )
            }
        }

        is EditFavoriteLocationArgs -> {
            // Dismissing this sheet only clears the event and sends no intent.
            ModalBottomSheet(
                onDismissRequest = { onPresentationEventHandled() },
                sheetState = sheet1,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = null
            ) {
                // The first callback only hides the sheet and clears the event, with no intent.
                EditFavoriteLocationBottomSheet(
                    sheetState.address,
                    false,
                    {
                        scope.launch {
                            sheet1.hide()
                        }.invokeOnCompletion {
                            onPresentationEventHandled()
                        }
                    },
                    onEditLocationClick = { address ->
                        scope.launch {
                            // FavoriteAddressSelected wraps the address passed back by the sheet
                            // rather than sheetState.address.
                            sheet1.hide()
                        }.invokeOnCompletion {
                            onIntent(FavoriteAddressSelected(address))
                            onPresentationEventHandled()
                        }
                    },
                    onDeleteLocationClick = { address ->
                        scope.launch {
                            // Same order for deletion: the sheet is hidden first, then
                            // RemoveFavoriteAddress is sent and the event cleared.
                            sheet1.hide()
                        }.invokeOnCompletion {
                            onIntent(RemoveFavoriteAddress(address))
                            onPresentationEventHandled()
                        }
                    }
                )
            }
        }

        null -> {
            Unit
        }
    }
    // Each event this helper reports is wrapped in OnLifecycleEvent and sent as an intent; the
    // owner argument is ignored.
    OnLifecycleEvent(
        onEvent = { _: LifecycleOwner, event: Lifecycle.Event ->
            onIntent(OnLifecycleEvent(event))
        }
    )
    // While this screen is composed, a system back press is not handled by the default back
    // behaviour; it only sends JallaTraClicked.
    BackHandler(
        onBack = { onIntent(JallaTraClicked) }
    )
    // BottomCenter places the column holding the location button and card at the bottom; the map
    // picker overrides this with its own Center alignment.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("WhereTo.ScreenContainer"),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The picker is centred in the box above a bottom padding equal to the reported card
        // height plus 48dp. For example, 630px at density 3 is 210dp, giving 258dp of padding, so
        // the picker is centred in the space above that band.
        AnimatedVisibility(
            visible = state.mapLocationPickerState.visible,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    bottom = with(density) { state.mapLocationPickerState.bottomPadding.toDp() } + 48.dp
                ),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A tap on the picker sends DialogEvent.
            MapLocationPicker(
                state.mapLocationPickerState.pinState,
                state.mapLocationPickerState.pickupAddress,
                onClick = { onIntent(DialogEvent) }
            )
        }
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // With full width and CenterEnd alignment, the button sits at the end edge just above
            // the card.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(end = 8.dp, bottom = 16.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // A tap sends LocationPermissionRequested.
                FloatingActionButton(
                    onClick = { onIntent(LocationPermissionRequested) },
                    modifier = Modifier
                        .size(Dimens.fabSize)
                        .testTag("WhereTo.MyLocationButton"),
                    shape = AppShapes.fabShape(),
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
                }
            }

            // The clip and the surface share cardShape, so the content and the one-dp border
            // follow the same outline.
            Surface(
                Modifier
                    .clip(AppShapes.cardShape)
                    .wrapContentSize(),
                AppShapes.cardShape,
                MaterialTheme.colorScheme.background,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.surface)
            ) {
                // Each callback maps to one intent: the search box sends DestinationSearchClicked
                // and the place-order button sends SearchRequested. For the height, a 600px column
                // over a 48px inset becomes BottomPaddingChanged(648).
                WhereToBottomSheetContent(
                    state = state,
                    // The reported height includes the navigation bar inset.
                    onHeightChanged = { height -> onIntent(BottomPaddingChanged(height + bottom)) },
                    onWhereToClicked = { onIntent(DestinationSearchClicked) },
                    onAddressClicked = { address -> onIntent(UnitResult(address)) },
                    onAddressLongClicked = { address -> onIntent(OtherAddressClicked(address)) },
                    onAddAddressClicked = { onIntent(IntentConsumer) },
                    onFavoriteAddressClicked = { address -> onIntent(TextButtonColors(address)) },
                    onEditFavoriteAddressClicked = { address -> onIntent(DrawerSectionComposables(address)) },
                    onAddFavoriteClicked = { onIntent(WorkAddressClicked) },
                    onPlaceOrderClicked = { onIntent(SearchRequested) }
                )
            }
        }
    }
}
