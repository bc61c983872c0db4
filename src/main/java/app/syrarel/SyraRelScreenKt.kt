/*
 * Draws a bottom sheet for an order: a header card, then either the order details or a swipeable
 * pager of drivers with an accept button. SyraRelScreen collects three streams from the view
 * model: screen state, navigation events and one-shot messages. The messages go into a local
 * holder whose value picks the dialog to show; setting it back to null hides the dialog. Every
 * user action goes back to the view model as a SyraRelEvent through handleIntent, including the
 * sheet's measured height. For driver choice, the pager reports the id of its current page upward,
 * and that id is passed on only when the accept button is clicked.
 */
package app.syrarel

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.MainButton
import app.ui.listitems.DialogArgs
import app.ui.listitems.Divider
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.resolveStringData
import app.ui.listitems.StarCardSurface
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.ui.driver_lookup.SyraRelContentHeaderState
import ro.weldanix.ui.driver_lookup.SyraRelState
import ro.weldanix.ui.driver_lookup.OrderInfoCardContentState
import ui.theme.AppColors
import ui.theme.AppShapes
import ui.theme.Dimens
import ui.theme.headingMediumText
import ui.theme.headingSmallText
import ui.theme.labelMediumText
import ui.theme.labelXSmallText
import ui.theme.paragraphSmallText

/**
 * Connects the view model to the stateless SyraRelContent. It keeps one piece of its own state,
 * the message that is currently shown.
 */
@Composable
fun SyraRelScreen(
    viewModel: SyraRelViewModel,
    navController: NavController,
    onStartDestinationNavigateUp: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so a
    // state emitted while the screen is stopped is seen only when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so collection starts once when the screen enters composition, survives
    // recompositions, and is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect(
            NavigationEventCollector(navController, onStartDestinationNavigateUp)
        )
    }
    // Null means no dialog. The holder uses remember, not rememberSaveable, so it is lost when the
    // activity is recreated.
    val messageState = remember { mutableStateOf<SyraRelUiState?>(null) }
    LaunchedEffect(Unit) {
        // The collector is given the holder itself, not a callback. Whatever it writes is read by
        // SyraRelContent on the next recomposition to choose a dialog.
        viewModel.messages.collect(SyraRelStateCollector(messageState))
    }
    // onAction clears the holder, which is how every dialog below closes itself before any
    // follow-up event is sent.
    SyraRelContent(
        state = state,
        uiState = messageState.value,
        onAction = { messageState.value = null },
        onEvent = { viewModel.handleIntent(it) }
    )
}

/**
 * Stateless body of the screen. It draws the dialog for the current message, if any, then the
 * bottom sheet, and turns every interaction into a SyraRelEvent through onEvent.
 */
@Composable
private fun SyraRelContent(
    state: SyraRelState,
    uiState: SyraRelUiState?,
    onAction: () -> Unit,
    onEvent: (SyraRelEvent) -> Unit
) {
    val density = LocalDensity.current
    // Read in pixels because the Column below applies navigationBarsPadding before
    // onGloballyPositioned. The measured size then excludes that inset, so the inset is added back
    // when reporting.
    val navigationBarsHeightPx = WindowInsets.navigationBars.getBottom(density)
    // Each message type maps to one dialog. Three error variants share ErrorDialog, and only the
    // confirm and proceed dialogs send an event back to the view model.
    when (uiState) {
        is ShowConfirmDialog -> {
            // This dialog asks before cancelling. The positive button clears the message first and
            // then sends CancelOrderIntent. The negative button and outside dismissal only clear
            // the message.
            StarDialog(
                type = uiState.args.type,
                icon = uiState.args.headerIconResId,
                title = resolveStringData(uiState.args.title),
                message = resolveStringData(uiState.args.message),
                negativeButtonText = resolveStringData(uiState.args.negativeButtonText),
                positiveButtonText = resolveStringData(uiState.args.positiveButtonText),
                negativeButtonAppearance = ButtonDefaults.tertiaryAppearance(),
                onNegativeClick = { onAction.invoke() },
                onPositiveClick = {
                    onAction.invoke()
                    onEvent(CancelOrderIntent)
                },
                onDismiss = { onAction.invoke() }
            )
        }

        is ShowProceedDialog -> {
            // No header icon is passed here, and the negative label is the fixed R.string.cancel
            // rather than text from the args. The positive button clears the message and then
            // sends ResendOrderIntent.
            StarDialog(
                type = uiState.args.type,
                title = resolveStringData(uiState.args.title),
                message = resolveStringData(uiState.args.message),
                negativeButtonText = stringResource(R.string.cancel),
                positiveButtonText = resolveStringData(uiState.args.positiveButtonText),
                onNegativeClick = { onAction.invoke() },
                onPositiveClick = {
                    onAction.invoke()
                    onEvent(ResendOrderIntent)
                },
                onDismiss = { onAction.invoke() }
            )
        }

        is ShowErrorState -> ErrorDialog(uiState.args, onAction)

        is ShowResendErrorDialog -> ErrorDialog(uiState.args, onAction)

        is ShowErrorDialog -> ErrorDialog(uiState.args, onAction)

        // No message, so no dialog. The sheet below is drawn in every case.
        null -> Unit
    }
    // The event type is fully qualified because the imported composable
    // app.ui.listitems.OnLifecycleEvent has the same simple name. The inner call builds the
    // SyraRelEvent that wraps the lifecycle event.
    OnLifecycleEvent { _, event -> onEvent(app.syrarel.OnLifecycleEvent(event)) }
    // BackHandler is enabled by default, so system back never pops this destination directly. It
    // always becomes DismissDialogIntent, and the view model decides what back does.
    BackHandler { onEvent(DismissDialogIntent) }
    // Fills the screen and aligns its child to the bottom centre, so the surface sits as a sheet
    // at the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("SyraRel.ScreenContainer"),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Clipped and shaped with the same sheetShape, so both the content and the tonal
        // background follow the rounded outline.
        StarSurface(
            modifier = Modifier
                .clip(AppShapes.sheetShape())
                .wrapContentSize(),
            shape = AppShapes.sheetShape(),
            tonalElevation = 1.dp
        ) {
            // Get the height of the bottom sheet.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .onGloballyPositioned { coordinates ->
                        val boxHeight = coordinates.size.height
                        // onGloballyPositioned runs again whenever the Column's size or position
                        // changes, for example while AnimatedContent resizes between order info
                        // and drivers, so this event can arrive many times. For example, 900 px of
                        // content plus a 63 px inset sends 963.
                        onEvent(SetCounterIntent(boxHeight + navigationBarsHeightPx))
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header's close icon does not cancel directly. It only asks the view model to
                // show the confirmation dialog.
                SyraRelContentHeaderCard(
                    state = state.syraRelContentHeaderState,
                    onAction = { onEvent(ShowConfirmDialogIntent) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The target state is a Boolean, so the crossfade runs only when the list switches
                // between empty and non-empty. A new list of drivers that is still non-empty just
                // recomposes in place.
                AnimatedContent(
                    targetState = state.drivers.isNotEmpty(),
                    label = "Order Info to Drivers content change"
                ) { hasDrivers ->
                    if (hasDrivers) {
                        // Button enabled and loading flags come straight from state. The selected
                        // id is supplied by AcceptDriversContent itself.
                        AcceptDriversContent(
                            drivers = state.drivers,
                            onSelectDriver = { onEvent(AcceptDriverIntent(it)) },
                            isButtonEnabled = state.isAcceptDriverCTAEnabled,
                            loading = state.isAcceptDriverInProgress
                        )
                    } else {
                        // The first action resends the order without a dialog. The second goes
                        // through the confirm dialog, the same path as the header's close icon.
                        OrderInfoCardContent(
                            state = state.orderInfoCardContentState,
                            onFirstAction = { onEvent(ResendOrderIntent) },
                            onSecondAction = { onEvent(ShowConfirmDialogIntent) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header of the sheet: a title with an optional close icon, and a loading strip under it while the
 * close icon is visible.
 */
@Composable
private fun SyraRelContentHeaderCard(
    state: SyraRelContentHeaderState,
    onAction: () -> Unit
) {
    StarCardSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                headingMediumText(
                    resolveStringData(state.headerText),
                    modifier = Modifier
                        .testTag("SyraRel.NoDriversHeader"),
                )
                // Fades the close button in and out rather than removing it at once. Its space in
                // the SpaceBetween row is freed only after the exit fade.
                AnimatedVisibility(
                    state.showCancelIconButton,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    SyraRelCloseButton(onAction).Content()
                }
            }
            // The same flag controls the close icon and the loading strip. Both branches add 12 dp
            // in total (6 + 6 dp, or 12 dp), so toggling it does not change the card's height.
            if (state.showCancelIconButton) {
                Spacer(modifier = Modifier.height(6.dp))
                // The kit's indicator fills the space it is given: here a 6 dp strip of the sheet.
                Box(modifier = Modifier.fillMaxWidth().height(6.dp)) { LoadingIndicator() }
            } else {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Passes the order fields into orderInfoContent. Whether its two buttons appear depends on
 * showCTAsSection.
 */
@Composable
private fun OrderInfoCardContent(
    state: OrderInfoCardContentState,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit
) {
    // sheetShape here gives this last card the same outline as the sheet.
    StarCardSurface(shape = AppShapes.sheetShape()) {
        orderInfoContent(
            pickupStreetNameAndNumber = state.pickupStreetNameAndNumber,
            intermediaryDestinationStreetNameAndNumber = state.intermediaryDestinationStreetNameAndNumber,
            destinationStreetNameAndNumber = state.destinationStreetNameAndNumber,
            paymentPreference = state.paymentPreference,
            showCTAs = state.showCTAsSection,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction
        )
    }
}

/**
 * Driver pager above an accept button. The id of the driver on screen is kept locally and sent
 * only when the button is clicked.
 */
@Composable
private fun AcceptDriversContent(
    drivers: List<Driver>,
    onSelectDriver: (Int) -> Unit,
    isButtonEnabled: Boolean,
    loading: Boolean
) {
    // Written by the pager's SideEffect and read only when the accept button is clicked. It is
    // remembered state, so it keeps the last reported id across recompositions of this function.
    // If the button is pressed before any page has composed, onSelectDriver receives -1.
    var selectedDriverId by remember { mutableStateOf(-1) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The pager sits in its own card, so its content padding and indicators stay inside that
        // surface.
        StarCardSurface {
            DriversPager(
                drivers = drivers,
                onDriverSelected = {
                    selectedDriverId = it
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        StarCardSurface(shape = AppShapes.sheetShape()) {
            // This only reports the id. Whether the accept actually runs, and the loading state
            // shown meanwhile, are driven by isAcceptDriverCTAEnabled and isAcceptDriverInProgress
            // from state.
            MainButton(
                text = stringResource(id = R.string.driver_lookup_screen_button_label),
                onClick = { onSelectDriver(selectedDriverId) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 16.dp)
                    .testTag("SyraRel.AcceptDriverButton"),
                enabled = isButtonEnabled,
                loading = loading
            )
        }
    }
}

/**
 * Horizontal pager with one DriverCard per driver and a row of page indicators. It reports the
 * current page's driverId after composition.
 */
@Composable
private fun DriversPager(
    drivers: List<Driver>,
    onDriverSelected: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count equals drivers.size, and an index is used directly as a list position in
        // the page lambda.
        val pagerState = rememberPagerState { drivers.size }
        // Pages are inset by 16 dp on each side and separated by 16 dp. The content lambda may be
        // composed for more than one page at a time while swiping.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            pageSpacing = 16.dp,
        ) { index ->
            val driver = drivers[index]
            DriverCard(
                firstName = driver.firstName,
                profilePictureUrl = driver.profilePictureUrl,
                rating = driver.rating.toString(),
                pricePerKm = driver.pricePerKm,
                carModel = driver.carModel,
                taxiFirm = driver.taxiFirm,
                eta = driver.eta
            )
            // pagerState.currentPage is read during composition, so each composed page recomposes
            // when the current page changes. Only the page whose index matches reports its id.
            val isCurrentPage = pagerState.currentPage == index
            // SideEffect runs after every successful composition of this page, not only when the
            // page first becomes current, so the same id may be reported several times. For
            // example, after swiping from page 0 to 1 in a list of three, page 1 reports its
            // driverId.
            SideEffect {
                if (isCurrentPage) {
                    onDriverSelected(driver.driverId)
                }
            }
        }
        // Page Indicators
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // One indicator per driver, in the same order as the pages.
            repeat(
                drivers.size
            ) { iteration ->
                val color: Color
                val width: Dp
                // The current page's indicator is a dark 30 dp pill; every other one is a light 4
                // dp dot. All are 4 dp tall with 2 dp padding, so the row's width changes only by
                // which item is wide.
                if (pagerState.currentPage == iteration) {
                    color = Color.DarkGray
                    width = 30.dp
                } else {
                    color = Color.LightGray
                    width = 4.dp
                }
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .width(width)
                        .height(4.dp)
                )
            }
        }
    }
}

/**
 * Draws one driver from values that are already formatted, apart from eta, which is an Int
 * inserted into a string resource. The top row holds firm, price and car on the left, and photo
 * and rating on the right; the bottom row holds eta and first name.
 */
@Composable
private fun DriverCard(
    firstName: String,
    profilePictureUrl: String,
    rating: String,
    pricePerKm: String,
    carModel: String,
    taxiFirm: String,
    eta: Int
) {
    Card(
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors().copy(containerColor = MaterialTheme.colorScheme.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    labelMediumText(
                        taxiFirm
                    )
                    // pricePerKm is inserted as given into the format string, so any units or
                    // rounding must already be in the String.
                    paragraphSmallText(
                        stringResource(id = R.string.driver_lookup_driver_price_per_km_metadata, pricePerKm),
                        modifier = Modifier
                            .padding(horizontal = 2.dp),
                        color = AppColors.secondaryText()
                    )
                    paragraphSmallText(
                        carModel,
                        modifier = Modifier
                            .padding(horizontal = 2.dp),
                        color = AppColors.secondaryText()
                    )
                }
                Column(
                    modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The placeholder and error drawables are the same default image, so a photo
                    // still loading and a photo that failed to load look the same.
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(profilePictureUrl)
                        .crossfade(true)
                        .placeholder(R.drawable.default_account_image)
                        .error(R.drawable.default_account_image)
                        .build()
                    // No content description, so accessibility services skip the photo. Crop fills
                    // the 70 dp circle without leaving empty bands.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .clip(shape = CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Driver rating
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The rating text beside this icon is the caller's Float.toString(), so
                        // 4.5f appears as "4.5".
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.white_star_icon),
                            contentDescription = "Icon - Driver rating",
                            modifier = Modifier.size(Dimens.IconSizeDefaults.defaultSize())
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        labelXSmallText(
                            text = rating,
                            color = AppColors.accentText()
                        )
                    }
                }
            }
            Divider(
                modifier = Modifier
                    .padding(start = 24.dp, top = 2.dp, end = 24.dp, bottom = 6.dp)
                    .fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 6.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.orange_driver_eta_icon),
                        contentDescription = "Icon - Driver eta",
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // eta is passed as the Int format argument of the string resource.
                    headingSmallText(
                        stringResource(id = R.string.driver_lookup_driver_eta_metadata, eta),
                        color = AppColors.accentText()
                    )
                }
                headingMediumText(
                    firstName,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}

/**
 * Three fixed Driver values built positionally. They differ only in the first argument (1, 2, 3)
 * and the string ending in the same number, so pages built from them can be told apart.
 */
private val sampleDrivers = listOf(
    Driver(
        1,
        "5550100199",
        "Jon",
        "Doe",
        "",
        "",
        "1.95",
        0.0,
        0.0,
        "Black Cab 1",
        "",
        4.5f,
        4.5,
        212,
        "Bugatti",
        true,
        false,
        "B20STA",
        "2",
        2.0,
        3,
        2L,
        0,
        null
    ),
    Driver(
        2,
        "5550100199",
        "Jon",
        "Doe",
        "",
        "",
        "1.95",
        0.0,
        0.0,
        "Black Cab 2",
        "",
        4.5f,
        4.5,
        212,
        "Bugatti",
        true,
        false,
        "B20STA",
        "2",
        2.0,
        3,
        2L,
        0,
        null
    ),
    Driver(
        3,
        "5550100199",
        "Jon",
        "Doe",
        "",
        "",
        "1.95",
        0.0,
        0.0,
        "Black Cab 3",
        "",
        4.5f,
        4.5,
        212,
        "Bugatti",
        true,
        false,
        "B20STA",
        "2",
        2.0,
        3,
        2L,
        0,
        null
    )
)

/**
 * A dialog with one button that only closes it.
 */
@Composable
private fun ErrorDialog(args: DialogArgs, onAction: () -> Unit) {
    // Only title, message, type and icon are passed, and no button labels. Clicking and dismissing
    // both just clear the message holder, and no event reaches the view model.
    StarDialog(
        type = args.type,
        icon = args.headerIconResId,
        title = resolveStringData(args.title),
        message = resolveStringData(args.message),
        onNegativeClick = { onAction.invoke() },
        onDismiss = { onAction.invoke() }
    )
}
