package app.location.ui

import addresssheet.AddressSheetContent
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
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
import components.ClickableField
import components.InfoDialog
import app.ui.listitems.OnLifecycleEvent
import components.OutlinedContainer
import components.ResendOrderSheetContent
import components.resolveString
import kotlinx.coroutines.launch
import locationpin.LocationPin
import ro.weldanix.base.domain.model.Address
import ro.weldanix.ui.where_to.WhereToState
import theme.BodyText
import theme.Dimens
import theme.Sizes
import theme.cardShape
import theme.fabShape

@Suppress("LongParameterList")
@Composable
fun WhereToScreen(
    viewModel: WhereToViewModel,
    navController: NavController,
    navigateToSearchScreen: () -> Unit,
    navigateToLocationRationaleScreen: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val pickLocationLauncher = rememberLauncherForActivityResult(h.e_2()) { it ->
        if (it.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is acted on; any other result code leaves the screen state unchanged.
            viewModel.handleIntent(LocationAccessGranted)
        }
    }
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
                viewModel.handleIntent(LocationAccessGranted)
            } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
                viewModel.handleIntent(ApproximateLocationGranted)
            } else if (permissions.isNotEmpty()) {
                viewModel.handleIntent(LocationPermissionDenied)
            }
        }
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { enabled ->
            if (enabled) {
                viewModel.handleIntent(LocationAccessGranted)
            }
        }
    // Keyed on Unit so the collector starts once and is not restarted on recomposition; a new key
    // would resubscribe to the effect flow.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { event ->
            emitNavigationEventInternal(
                event,
                pickLocationLauncher,
                navigateToLocationRationaleScreen,
                onStartDestinationNavigateUp,
                settingsLauncher,
                locationPermissionLauncher,
                navigateToSearchScreen,
                navController,
                context
            )
        }
    }
    // Holds the one dialog or sheet currently shown; a newer event replaces an unhandled older one
    // instead of queueing behind it.
    var pendingSheet: WhereToPresentationEvent? by remember { mutableStateOf(null) }
    // Runs once for the life of the composition; each collected event overwrites the pending
    // sheet.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            pendingSheet = event
        }
    }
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
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .onGloballyPositioned {
                // Fires on every layout pass, so the height is reported again whenever the sheet
                // content changes size, not just once.
                onHeightChanged(it.size.height)
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        ClickableField(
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
        BodyText(
            text = stringResource(id = 2131821954),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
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

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
@Composable
fun WhereToContent(
    state: WhereToState,
    sheetState: WhereToPresentationEvent?,
    onPresentationEventHandled: () -> Unit,
    onIntent: (WhereToIntent) -> Unit
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val bottom = WindowInsets.navigationBars.getBottom(density)
    // Each sheet kind gets its own state so hiding one does not affect the other.
    val sheet1 = rememberModalBottomSheetState()
    val sheet2 = rememberModalBottomSheetState()
    when (sheetState) {
        is ShowDialogWithTwoActions -> {
            InfoDialog(
                icon = sheetState.dialog.icon,
                title = resolveString(sheetState.dialog.title),
                message = resolveString(sheetState.dialog.message),
                secondaryButtonText = resolveString(sheetState.dialog.secondaryButtonText),
                onPrimaryButtonClicked = { onIntent(TwoActionDialogPrimaryClicked) },
                onSecondaryButtonClicked = { onIntent(TwoActionDialogSecondaryClicked) },
                onDismissRequest = { onPresentationEventHandled() }
            )
        }

        is ShowDialogWithPrimaryAction -> {
            InfoDialog(
                icon = sheetState.dialog.icon,
                title = resolveString(sheetState.dialog.title),
                message = resolveString(sheetState.dialog.message),
                onPrimaryButtonClicked = { onIntent(PrimaryActionDialogClicked) },
                onDismissRequest = { onPresentationEventHandled() }
            )
        }

        is ShowDialogWithSecondaryAction -> {
            InfoDialog(
                icon = sheetState.dialog.icon,
                title = resolveString(sheetState.dialog.title),
                message = resolveString(sheetState.dialog.message),
                secondaryButtonText = resolveString(sheetState.dialog.secondaryButtonText),
                onSecondaryButtonClicked = { onIntent(SecondaryActionDialogClicked) },
                onDismissRequest = { onPresentationEventHandled() }
            )
        }

        is ShowResendOrderSheet -> {
            ModalBottomSheet(
                onDismissRequest = {
                    onPresentationEventHandled()
                    onIntent(ResendOrderSheetDismissed)
                },
                sheetState = sheet2,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = null
            ) {
                ResendOrderSheetContent(
                    Modifier.testTag("WhereTo.ResendOrderBottomSheet"),
                    sheetState.order.pickupStreetNameAndNumber,
                    sheetState.order.intermediaryDestinationStreetNameAndNumber,
                    sheetState.order.destinationStreetNameAndNumber,
                    sheetState.order.paymentPreference,
                    {
                        // The intent is sent once the sheet has been hidden.
                        scope.launch {
                            // Hiding animates the sheet out; the completion handler runs only
                            // after it finishes or is cancelled, so the intent is sent after the
                            // sheet is off screen either way.
                            sheet2.hide()
                        }.invokeOnCompletion {
                            onIntent(ResendOrderSheetPrimaryClicked)
                            // Clearing the pending event removes this branch from composition, so
                            // it must come after hide() completes or the sheet would vanish
                            // without animating.
                            onPresentationEventHandled()
                        }
                    },
                    {
                        scope.launch {
                            sheet2.hide()
                        }.invokeOnCompletion {
                            onIntent(ResendOrderSheetSecondaryClicked)
                            onPresentationEventHandled()
                        }
                    }
                )
            }
        }

        is ShowAddressSheet -> {
            ModalBottomSheet(
                onDismissRequest = { onPresentationEventHandled() },
                sheetState = sheet1,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = null
            ) {
                AddressSheetContent(
                    sheetState.address,
                    false,
                    {
                        scope.launch {
                            sheet1.hide()
                        }.invokeOnCompletion {
                            onPresentationEventHandled()
                        }
                    },
                    onButtonClickResendPickup = { address ->
                        scope.launch {
                            sheet1.hide()
                        }.invokeOnCompletion {
                            onIntent(AddressSheetPrimaryClicked(address))
                            // Same order as the resend sheet: the intent goes out first, then the
                            // pending event is cleared.
                            onPresentationEventHandled()
                        }
                    },
                    onButtonClickResendDestination = { address ->
                        scope.launch {
                            sheet1.hide()
                        }.invokeOnCompletion {
                            onIntent(AddressSheetSecondaryClicked(address))
                            onPresentationEventHandled()
                        }
                    }
                )
            }
        }

        // No pending event, so nothing extra is drawn over the screen content.
        null -> {
            Unit
        }
    }
    // Every lifecycle event is forwarded, so the view model decides which ones matter.
    OnLifecycleEvent(
        onEvent = { _: LifecycleOwner, event: Lifecycle.Event ->
            onIntent(LifecycleEventReceived(event))
        }
    )
    // Back is always routed through the view model instead of popping the back stack directly.
    BackHandler(
        onBack = { onIntent(BackPressed) }
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("WhereTo.ScreenContainer"),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Centered inside the bottom-aligned box, so the bottom padding shifts the pin up to clear
        // the sheet.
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
            LocationPin(
                state.mapLocationPickerState.pinState,
                state.mapLocationPickerState.pickupAddress,
                onClick = { onIntent(MapPinClicked) }
            )
        }
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(end = 8.dp, bottom = 16.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                FloatingActionButton(
                    onClick = { onIntent(MyLocationClicked) },
                    modifier = Modifier
                        .size(Sizes.fabSize)
                        .testTag("WhereTo.MyLocationButton"),
                    shape = fabShape,
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
                }
            }

            OutlinedContainer(
                Modifier
                    .clip(cardShape)
                    .wrapContentSize(),
                MaterialTheme.colorScheme.background,
                cardShape,
                1.dp
            ) {
                WhereToBottomSheetContent(
                    state = state,
                    // The reported height includes the navigation bar inset.
                    onHeightChanged = { height -> onIntent(BottomSheetHeightChanged(height + bottom)) },
                    onWhereToClicked = { onIntent(WhereToFieldClicked) },
                    onAddressClicked = { address -> onIntent(AddressClicked(address)) },
                    onAddressLongClicked = { address -> onIntent(AddressLongClicked(address)) },
                    onAddAddressClicked = { onIntent(AddAddressClicked) },
                    onFavoriteAddressClicked = { address -> onIntent(FavoriteAddressClicked(address)) },
                    onEditFavoriteAddressClicked = { address -> onIntent(EditFavoriteAddressClicked(address)) },
                    onAddFavoriteClicked = { onIntent(AddFavoriteClicked) },
                    onPlaceOrderClicked = { onIntent(PlaceOrderClicked) }
                )
            }
        }
    }
}
