/*
 * Renders the order lookup screen, with a draggable bottom sheet that shows the driver, the trip
 * stops, payment, rating and cancel actions, and dialogs above it. OrderLookupScreen collects
 * state, navigation events and dialog events from the view model and hands the state and the
 * current dialog to OrderLookupContent. Every user action becomes an OrderLookupIntent sent back
 * through handleIntent. The sheet's vertical position comes from an AnchoredDraggableState with
 * Collapsed and Expanded anchors. Heights measured inside the sheet set the Collapsed anchor, and
 * they also lift a location button so it sits above the visible part of the sheet. The drag state
 * survives recreation as its anchor name plus its offset.
 */
package app.orderlookup

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import app.ui.buttons.IconButtonDefaults
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.listitems.StopInfoRow
import app.ui.listitems.StopType
import app.ui.listitems.StarSurface
import app.ui.listitems.StarCardSurface
import app.ui.listitems.DragHandle
import app.ui.listitems.StarDialog
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.PaymentPreferenceItem
import app.ui.listitems.Divider
import app.ui.listitems.checkCallPermission
import app.ui.listitems.dialPhoneNumber
import app.ui.listitems.requestCallPermission
import app.ui.listitems.resolveStringData
import ui.theme.paragraphMediumText
import ui.theme.AppShapes
import ui.theme.Dimens
import ui.theme.AppColors
import ui.theme.labelMediumText
import ui.theme.headingMediumText
import ui.theme.labelSmallText
import kotlinx.coroutines.launch
import ro.weldanix.R
import ro.weldanix.base.domain.model.PaymentPreference

/**
 * Connects the view model to the stateless content: state flows down, intents flow up, and
 * navigation and dialog events arrive on their own flows.
 */
@Composable
fun OrderLookupScreen(
    viewModel: OrderLookupViewModel,
    navController: NavController,
    navigateToReportAbuse: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit
) {
    // The lifecycle-aware collection stops while the lifecycle is below STARTED, so the screen
    // keeps the last collected state until it is started again.
    val state by viewModel.mainStartDestinationFlow.collectAsStateWithLifecycle()

    // With a Unit key this effect starts once when the screen enters composition and collects for
    // as long as it stays there. Each navigation event goes to the NavigationEventCollector passed
    // as the flow collector.
    LaunchedEffect(Unit) {
        viewModel.navigationEventsFlow.collect(
            NavigationEventCollector(navController, navigateToReportAbuse, onStartDestinationNavigateUp)
        )
    }

    // Only the latest dialog event is kept, so a new event replaces any dialog still showing. It
    // is held with remember rather than rememberSaveable, so an open dialog is not restored after
    // the activity is recreated.
    var dialogEvent by remember { mutableStateOf<OrderLookupDialogEvent?>(null) }
    LaunchedEffect(Unit) {
        viewModel.dialogEventsFlow.collect { event ->
            dialogEvent = event
        }
    }

    // Dismissal sets the slot back to null, which the when block in OrderLookupContent renders as
    // no dialog.
    OrderLookupContent(
        state = state,
        dialogEvent = dialogEvent,
        onDismissDialog = {
            dialogEvent = null
        },
        onEvent = { intent ->
            viewModel.handleIntent(intent)
        }
    )
}

/**
 * Card with a heading and an ActionPrompt. In the bottom sheet isDisabled is isOrderInProgress,
 * and it only chooses the shape: cardShape while false, sheetShape while true. In the true case
 * this card is the last one in the sheet, because the cancel card is not drawn.
 */
@Composable
private fun RideExperienceContent(
    isDisabled: Boolean,
    onClickListener: () -> Unit
) {
    StarCardSurface(shape = if (!isDisabled) AppShapes.cardShape() else AppShapes.sheetShape()) {
        Column {
            Spacer(modifier = Modifier.height(24.dp))
            headingMediumText(
                stringResource(R.string.order_lookup_rate_ride),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            // Arguments in order: illustration drawable, subtitle string, button label string, and
            // the click callback for the button.
            ActionPrompt(
                R.drawable.ic_enjoyed_ride,
                R.string.order_lookup_rate_ride_sub_title,
                R.string.order_lookup_rate_ride_button_text,
                onClickListener
            )
        }
    }
}

/**
 * Licence plate chip. The background is applied before the padding, so the 4dp by 2dp padding
 * falls inside the white rounded area around the text.
 */
@Composable
private fun CarLicenseNumber(modifier: Modifier = Modifier, licenseNumber: String) {
    Box(
        modifier = modifier.background(Color.White, MaterialTheme.shapes.medium).padding(horizontal = 4.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        labelSmallText(licenseNumber)
    }
}

/**
 * Picks one of three texts. isDisabled true shows the no-driver string. isDisabled false with
 * etaMinutes above 0 shows the arriving text, the number and the minutes label, for example
 * "arriving 3 minutes". etaMinutes of 0 or below shows the unavailable string.
 */
@Composable
fun DriverEtaText(isDisabled: Boolean, etaMinutes: Int) {
    if (!isDisabled) {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            if (etaMinutes > 0) {
                // Inside a Row this spacer adds no width. It only gives the row a minimum height
                // of 16dp.
                Spacer(modifier = Modifier.height(16.dp))
                paragraphMediumText(stringResource(R.string.order_lookup_driver_arriving))
                Spacer(modifier = Modifier.width(6.dp))
                // Only the number is animated, using the default AnimatedContent transition each
                // time etaMinutes changes, for example from 4 to 3. The label is for animation
                // tooling only.
                AnimatedContent(
                    targetState = etaMinutes,
                    label = stringResource(R.string.general_eta)
                ) { targetCount ->
                    paragraphMediumText(targetCount.toString())
                }
                Spacer(modifier = Modifier.width(6.dp))
                paragraphMediumText(stringResource(R.string.order_lookup_minutes))
            } else {
                paragraphMediumText(stringResource(R.string.order_lookup_eta_unavailable))
            }
        }
    } else {
        paragraphMediumText(stringResource(R.string.order_lookup_no_driver_found))
    }
}

/**
 * Driver card: the ETA line, the car details, and the driver photo and name flanked by chat and
 * call buttons.
 */
@Composable
private fun DriverInteractionContent(
    isOrderInProgress: Boolean,
    driverName: String,
    driverPhotoUrl: String,
    driverPhone: String?,
    etaMinutes: Int,
    taxiFirm: String,
    carModel: String,
    carLicenseNumber: String,
    hasUnread: Boolean,
    unreadCount: Int,
    onChatClick: () -> Unit,
    onCallPermissionDenied: () -> Unit
) {
    val context = LocalContext.current
    // The launcher is registered during composition, so it can be used from the call button's
    // click handler. Its result only reports a denial. A grant does not start the dial from here.
    val callPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) onCallPermissionDenied()
    }

    StarCardSurface {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().wrapContentHeight()
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            DragHandle()
            Spacer(modifier = Modifier.height(6.dp))
            // Once the ride is in progress the driver's ETA gives way to the no-driver text.
            DriverEtaText(isDisabled = isOrderInProgress, etaMinutes = etaMinutes)
            // The car row appears only when firm, model and plate are all non-empty. The sheet
            // maps a null driver to empty strings, so the row stays hidden until driver data
            // arrives, then slides in.
            AnimatedVisibility(
                visible = taxiFirm.length > 0 && carModel.length > 0 && carLicenseNumber.length > 0,
                enter = slideInVertically(),
                exit = slideOutVertically()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    paragraphMediumText("$taxiFirm $carModel")
                    Spacer(modifier = Modifier.width(8.dp))
                    CarLicenseNumber(licenseNumber = carLicenseNumber)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The same illustration is used as the placeholder while the image loads and
                    // as the error image when the load fails. Cropping inside a 50dp circle keeps
                    // photos with any aspect ratio round.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(driverPhotoUrl)
                            .crossfade(true)
                            .placeholder(R.drawable.svg_login_illustration)
                            .error(R.drawable.svg_login_illustration)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    labelMediumText(driverName)
                }
                // TopEnd alignment stacks the unread badge on the top-right corner of the chat
                // button.
                Box(contentAlignment = Alignment.TopEnd) {
                    IconButton(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_chat),
                        onClick = onChatClick,
                        contentDescription = stringResource(R.string.order_lookup_chat),
                        size = IconButtonSize.LARGE,
                        appearance = IconButtonDefaults.primaryAppearance(),
                        modifier = Modifier.testTag("Chat Icon Button")
                    )
                    // Whether the badge shows depends only on hasUnread. unreadCount is just the
                    // text drawn inside the 18dp circle.
                    if (hasUnread) {
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .background(MaterialTheme.colorScheme.error, CircleShape)
                                .clip(CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            labelMediumText(unreadCount.toString(), color = Color.White)
                        }
                    }
                }
                // Passes two actions to checkCallPermission. One dials driverPhone, which is null
                // when there is no driver. The other requests the permission through the launcher
                // above, whose denial reaches onCallPermissionDenied.
                IconButton(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_call),
                    appearance = IconButtonDefaults.primaryAppearance(),
                    contentDescription = stringResource(R.string.order_lookup_call),
                    onClick = {
                        checkCallPermission(
                            context,
                            { dialPhoneNumber(context, driverPhone) },
                            { requestCallPermission(callPermissionLauncher) }
                        )
                    },
                    size = IconButtonSize.LARGE,
                    modifier = Modifier.testTag("Call Icon Button")
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Trip details card: the stop list, then an optional payment row below a divider.
 */
@Composable
private fun OrderInfoContent(
    pickupAddress: String,
    intermediaryAddress: String?,
    destinationAddress: String?,
    paymentPreference: PaymentPreference?,
    isPayable: Boolean,
    onPaymentClick: () -> Unit
) {
    StarCardSurface {
        Column {
            Spacer(modifier = Modifier.height(24.dp))
            headingMediumText(
                stringResource(R.string.order_lookup_trip_details),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            // Without a destination only the pickup row is drawn, outside any list, and the
            // intermediary address is ignored even if it is set. With a destination the lazy list
            // shows pickup, then the intermediary stop if present, then the destination. Both
            // later stops use StopType.Destination.
            if (destinationAddress != null) {
                LazyColumn {
                    item {
                        StopInfoRow(Modifier.padding(vertical = 6.dp), StopType.Pickup, false, false, address = pickupAddress)
                    }
                    if (intermediaryAddress != null) {
                        item {
                            StopInfoRow(Modifier.padding(vertical = 6.dp), StopType.Destination, false, false, address = intermediaryAddress)
                        }
                    }
                    item {
                        StopInfoRow(Modifier.padding(vertical = 6.dp), StopType.Destination, false, false, address = destinationAddress)
                    }
                }
            } else {
                StopInfoRow(Modifier.padding(vertical = 6.dp), StopType.Pickup, false, false, address = pickupAddress)
            }
            Divider(Modifier.padding(horizontal = 16.dp))
            // The payment row appears only when a preference exists. isPayable controls both its
            // enabled look and whether the click reaches onPaymentClick. In the sheet isPayable is
            // state.isCreditCard.
            if (paymentPreference != null) {
                PaymentPreferenceItem(
                    paymentPreference = paymentPreference,
                    enabled = isPayable,
                    modifier = Modifier.clickable(enabled = isPayable) { onPaymentClick() }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Sheet body. The driver and trip cards are measured as one block, and the rating card and cancel
 * button are stacked below that block.
 */
@Composable
private fun OrderLookupBottomSheetContent(
    state: OrderLookupState,
    onHeightsMeasured: (Int, Int) -> Unit,
    onChatClick: () -> Unit,
    onCallPermissionDenied: () -> Unit,
    onPaymentClick: () -> Unit,
    onRateRideClick: () -> Unit,
    onCancelOrderClick: () -> Unit
) {
    StarSurface(
        modifier = Modifier.clip(AppShapes.sheetShape()).wrapContentSize(),
        shape = AppShapes.sheetShape(),
        tonalElevation = 1.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This inner column wraps only the driver and trip cards. After each layout pass it
            // reports the enclosing layout's height (0 if there is none) and its own height. The
            // caller derives the Collapsed offset from these two numbers, so collapsing leaves
            // this block visible and hides the cards below it.
            Column(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    onHeightsMeasured(
                        coordinates.parentCoordinates?.size?.height ?: 0,
                        coordinates.size.height
                    )
                }
            ) {
                // A null driver becomes empty strings for every text field, which hides the car
                // row and gives the image loader empty data. Only the phone number stays null.
                DriverInteractionContent(
                    isOrderInProgress = state.isOrderInProgress,
                    driverName = state.driver?.firstName ?: "",
                    driverPhotoUrl = state.driver?.profilePictureUrl ?: "",
                    driverPhone = state.driver?.phoneNumber,
                    etaMinutes = state.driverEta,
                    taxiFirm = state.driver?.taxiFirm ?: "",
                    carModel = state.driver?.carModel ?: "",
                    carLicenseNumber = state.driver?.carLicenseNumber ?: "",
                    hasUnread = state.hasUnreadMessages,
                    unreadCount = state.unreadMessagesCount,
                    onChatClick = onChatClick,
                    onCallPermissionDenied = onCallPermissionDenied
                )
                Spacer(modifier = Modifier.height(8.dp))
                OrderInfoContent(
                    pickupAddress = state.pickupAddress,
                    intermediaryAddress = state.intermediaryAddress,
                    destinationAddress = state.destinationAddress,
                    paymentPreference = state.paymentPreference,
                    isPayable = state.isCreditCard,
                    onPaymentClick = onPaymentClick
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The rating card is always present. The cancel button below it is shown only while
            // the order is not in progress.
            RideExperienceContent(state.isOrderInProgress, onRateRideClick)
            if (!state.isOrderInProgress) {
                Spacer(modifier = Modifier.height(8.dp))
                StarCardSurface(shape = AppShapes.sheetShape()) {
                    TextButton(onClick = onCancelOrderClick, modifier = Modifier.fillMaxWidth()) {
                        paragraphMediumText(stringResource(R.string.order_lookup_cancel_order))
                    }
                }
            }
        }
    }
}

/**
 * A saved list is usable only if it holds at least the anchor name and the offset written by the
 * saver.
 */
private fun hasSavedValues(list: List<*>): Boolean = list.size >= 2

/**
 * Restores the anchor from its saved name. A non-string value, or a name that valueOf rejects with
 * IllegalArgumentException, falls back to Collapsed. For example "Expanded" gives Expanded and an
 * unknown name gives Collapsed.
 */
private fun toAnchorValue(value: Any?): BottomSheetAnchor =
    try {
        if (value is String) BottomSheetAnchor.valueOf(value) else BottomSheetAnchor.Collapsed
    } catch (e: IllegalArgumentException) {
        BottomSheetAnchor.Collapsed
    }

/**
 * Returns the saved value only when it is a Float. Null or any other type gives 0f.
 */
private fun toOffset(value: Any?): Float {
    try {
        if (value is Float) return value
    } catch (e: Exception) {
    }
    return 0f
}

/**
 * Stateful screen body. It owns the sheet's drag state and measured heights, shows dialogs,
 * handles back presses, and lays out the location button and the sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OrderLookupContent(
    state: OrderLookupState,
    dialogEvent: OrderLookupDialogEvent?,
    onDismissDialog: () -> Unit,
    onEvent: (OrderLookupIntent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Bottom navigation bar inset in pixels. It is added to the visible sheet height because the
    // sheet content pads itself by this inset.
    val navigationBarsBottom = WindowInsets.navigationBars.getBottom(density)
    // All three heights are in pixels and stay 0 until the sheet content first reports its
    // measurements. They use remember, so they reset to 0 after recreation until the next layout.
    var containerHeight by remember { mutableIntStateOf(0) }
    var sheetContentHeight by remember { mutableIntStateOf(0) }
    var visibleSheetHeight by remember { mutableIntStateOf(0) }
    // The same decay spec is shared by the initial drag state and the restored one, so flings
    // decay the same way in both.
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()

    // The state is saved as a two-item list: the current anchor name and the current offset. On
    // restore the Collapsed anchor is placed at the saved offset and Expanded at 0, so the sheet
    // comes back where it was until new heights arrive. For example ["Collapsed", 400f] restores
    // Collapsed at 400px. The saver is remembered without keys, so it keeps the density and decay
    // spec from the first composition.
    val saver = remember {
        Saver<AnchoredDraggableState<BottomSheetAnchor>, List<Any>>(
            save = { listOf(it.currentValue.name, it.requireOffset()) },
            restore = { list ->
                val currentValue = if (hasSavedValues(list)) toAnchorValue(list[0]) else BottomSheetAnchor.Collapsed
                val offset = if (hasSavedValues(list)) toOffset(list[1]) else 0f
                AnchoredDraggableState(
                    initialValue = currentValue,
                    anchors = DraggableAnchors {
                        BottomSheetAnchor.Collapsed at offset
                        // An Expanded offset of 0 leaves the sheet at its unshifted position at
                        // the bottom of the container.
                        BottomSheetAnchor.Expanded at with(density) { 0.dp.toPx() }
                    },
                    positionalThreshold = { totalDistance -> totalDistance * 0.5f },
                    velocityThreshold = { with(density) { 125.dp.toPx() } },
                    snapAnimationSpec = spring(),
                    decayAnimationSpec = decayAnimationSpec
                )
            }
        )
    }

    // A fresh state puts both anchors at 0, so the sheet is unshifted until measurements move the
    // Collapsed anchor. On release, a drag past half the distance between anchors, or a fling
    // faster than 125dp per second, settles on the next anchor.
    val anchoredDraggableState = rememberSaveable(saver = saver) {
        AnchoredDraggableState(
            initialValue = BottomSheetAnchor.Collapsed,
            anchors = DraggableAnchors {
                BottomSheetAnchor.Collapsed at with(density) { 0.dp.toPx() }
                BottomSheetAnchor.Expanded at with(density) { 0.dp.toPx() }
            },
            positionalThreshold = { totalDistance -> totalDistance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = decayAnimationSpec
        )
    }

    // Runs once when the content enters composition. A state restored as Expanded animates back to
    // Collapsed. A fresh state is already there.
    LaunchedEffect(Unit) {
        anchoredDraggableState.animateTo(BottomSheetAnchor.Collapsed)
    }

    // Runs again whenever either measured height changes. It acts only once both are positive and
    // the content is shorter than its container. For example a 1200px container and 800px content
    // give a Collapsed anchor at 400px, and the state is moved to Collapsed. If the content is
    // 1200px or taller the anchors are left unchanged.
    LaunchedEffect(containerHeight, sheetContentHeight) {
        if (containerHeight > 0 && sheetContentHeight > 0) {
            val collapsedOffset = containerHeight - sheetContentHeight
            if (collapsedOffset > 0) {
                anchoredDraggableState.updateAnchors(
                    DraggableAnchors {
                        BottomSheetAnchor.Collapsed at collapsedOffset.toFloat()
                        BottomSheetAnchor.Expanded at with(density) { 0.dp.toPx() }
                    },
                    BottomSheetAnchor.Collapsed
                )
            }
        }
    }

    // Reading the offset during composition makes the screen recompose on every drag frame. The
    // fraction is truncated to whole pixels for the IntOffset below.
    val sheetOffset = anchoredDraggableState.requireOffset().toInt()
    // Keyed on targetValue rather than currentValue, so the scrim starts fading as soon as a drag
    // or animation heads toward an anchor. It is transparent toward Collapsed and the loader
    // background toward Expanded.
    val backgroundColor by animateColorAsState(
        targetValue = if (anchoredDraggableState.targetValue == BottomSheetAnchor.Collapsed) Color.Transparent else AppColors.loaderBackground(),
        label = stringResource(R.string.order_lookup_background_color)
    )

    // At most one dialog is shown, chosen by the type of the pending event. Every button and
    // outside dismissal clears the slot first. The driver-not-show dialog's positive button then
    // sends CancelOrderRequested, and the messages dialog's positive button sends ResetRequested.
    // The two error dialogs only dismiss.
    when (val dialog = dialogEvent) {
        is OrderLookupDialogEvent.ShowErrorDialog -> {
            StarDialog(
                type = dialog.args.type,
                icon = dialog.args.headerIconResId,
                title = resolveStringData(dialog.args.title),
                message = resolveStringData(dialog.args.message),
                onNegativeClick = { onDismissDialog() },
                onDismiss = { onDismissDialog() }
            )
        }
        is OrderLookupDialogEvent.ShowDriverNotShowDialog -> {
            StarDialog(
                type = dialog.args.type,
                icon = dialog.args.headerIconResId,
                title = resolveStringData(dialog.args.title),
                message = resolveStringData(dialog.args.message),
                negativeButtonText = resolveStringData(dialog.args.negativeButtonText),
                positiveButtonText = resolveStringData(dialog.args.positiveButtonText),
                positiveButtonAppearance = ButtonDefaults.primaryAppearance(),
                onPositiveClick = {
                    onDismissDialog()
                    onEvent(OrderLookupIntent.CancelOrderRequested)
                },
                onNegativeClick = { onDismissDialog() },
                onDismiss = { onDismissDialog() }
            )
        }
        is OrderLookupDialogEvent.ShowCancelErrorDialog -> {
            StarDialog(
                type = dialog.args.type,
                icon = dialog.args.headerIconResId,
                title = resolveStringData(dialog.args.title),
                message = resolveStringData(dialog.args.message),
                onNegativeClick = { onDismissDialog() },
                onDismiss = { onDismissDialog() }
            )
        }
        is OrderLookupDialogEvent.ShowMessagesDialog -> {
            StarDialog(
                type = dialog.args.type,
                icon = dialog.args.headerIconResId,
                title = resolveStringData(dialog.args.title),
                message = resolveStringData(dialog.args.message),
                negativeButtonText = resolveStringData(dialog.args.negativeButtonText),
                positiveButtonText = resolveStringData(dialog.args.positiveButtonText),
                onPositiveClick = {
                    onDismissDialog()
                    onEvent(OrderLookupIntent.ResetRequested)
                },
                onNegativeClick = { onDismissDialog() },
                onDismiss = { onDismissDialog() }
            )
        }
        null -> {}
    }

    // Each lifecycle event of the screen is forwarded to the view model as an intent.
    OnLifecycleEvent { _, event ->
        onEvent(OrderLookupIntent.OnLifecycleEvent(event))
    }

    // Back collapses an expanded sheet first; otherwise it is forwarded to the view model
    BackHandler {
        // Checking targetValue means a back press during an animation toward Expanded still
        // collapses the sheet.
        if (anchoredDraggableState.targetValue == BottomSheetAnchor.Expanded) {
            coroutineScope.launch {
                anchoredDraggableState.animateTo(BottomSheetAnchor.Collapsed)
            }
        } else {
            // When the sheet is not heading to Expanded, back presses are turned into PinTapped
            // for the view model.
            onEvent(OrderLookupIntent.PinTapped)
        }
    }

    // Bottom-aligned stack: the location button box first, then the full-screen layer holding the
    // scrim and the sheet, drawn above it.
    Box(
        modifier = Modifier.fillMaxSize().testTag("OrderLookup.ScreenContainer"),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The bottom padding lifts the button 16dp above the visible part of the sheet. For
        // example a visibleSheetHeight of 900px at density 3 becomes 300dp, giving 316dp of bottom
        // padding.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(end = 8.dp, bottom = 16.dp + with(density) { visibleSheetHeight.toDp() }),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The button fades in only while state.isCameraDetached is true. Tapping it sends
            // CancelProgressRequested.
            AnimatedVisibility(
                visible = state.isCameraDetached,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                FloatingActionButton(
                    onClick = { onEvent(OrderLookupIntent.CancelProgressRequested) },
                    modifier = Modifier.size(Dimens.fabSize),
                    shape = AppShapes.fabShape(),
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize().background(backgroundColor),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The lambda form of offset applies sheetOffset during placement. anchoredDraggable
            // turns vertical drags and flings on the surface into changes of that same state.
            Surface(
                modifier = Modifier
                    .offset { IntOffset(0, sheetOffset) }
                    .anchoredDraggable(anchoredDraggableState, Orientation.Vertical)
                    .onSizeChanged {
                        // Recomputed from the last measured heights whenever the surface's size
                        // changes. Unlike the effect above, there is no positivity check here.
                        // Before any measurement the Collapsed anchor is therefore 0, and content
                        // taller than its container gives a negative Collapsed offset.
                        val collapsedOffset = containerHeight - sheetContentHeight
                        anchoredDraggableState.updateAnchors(
                            DraggableAnchors {
                                BottomSheetAnchor.Collapsed at collapsedOffset.toFloat()
                                BottomSheetAnchor.Expanded at with(density) { 0.dp.toPx() }
                            },
                            BottomSheetAnchor.Collapsed
                        )
                    },
                shape = AppShapes.sheetShape()
            ) {
                // Called after every layout pass of the measured block. It stores both heights and
                // reads the Collapsed anchor currently in the state, which may still hold the
                // previous value until the effect or onSizeChanged updates it. For example a
                // 1200px container, a Collapsed anchor at 400px and a 60px inset give a
                // visibleSheetHeight of 860px, which is sent as DriverEtaChanged.
                OrderLookupBottomSheetContent(
                    state = state,
                    onHeightsMeasured = { parentHeight, contentHeight ->
                        containerHeight = parentHeight
                        sheetContentHeight = contentHeight
                        val collapsedOffset = anchoredDraggableState.anchors.positionOf(BottomSheetAnchor.Collapsed).toInt()
                        visibleSheetHeight = containerHeight - collapsedOffset + navigationBarsBottom
                        onEvent(OrderLookupIntent.DriverEtaChanged(visibleSheetHeight))
                    },
                    onChatClick = { onEvent(OrderLookupIntent.ClearRequested) },
                    onCallPermissionDenied = { onEvent(OrderLookupIntent.ErrorDialogRequested) },
                    onPaymentClick = { onEvent(OrderLookupIntent.OrderSelectedRequested) },
                    onRateRideClick = { onEvent(OrderLookupIntent.ReportAbuseRequested) },
                    onCancelOrderClick = { onEvent(OrderLookupIntent.DriverNotShowRequested) }
                )
            }
        }
    }
}
