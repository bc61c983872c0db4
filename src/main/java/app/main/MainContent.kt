/*
 * Builds the main screen in Compose: a modal drawer wraps a stack of layers, with the map at the
 * bottom, then a top toolbar, then a column holding the system banner and the main nav host, and
 * last a separate toolbar for JallaTraRoute. The composable only reads MainState and the nav back
 * stack. User actions leave either through onIntent or as direct navController calls. The current
 * back stack entry decides which toolbar back action runs, whether the bottom banner is composed
 * and whether a search result moves on to PlaceOrderRoute.
 */
package app.main

import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.launch
import ro.weldanix.navigation.JallaTraInPlaceRoute
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.DriversRoute
import ro.weldanix.navigation.FavoriteLocationsRoute
import ro.weldanix.navigation.LegalRoute
import ro.weldanix.navigation.LoadingRoute
import ro.weldanix.navigation.OrderHistoryRoute
import ro.weldanix.navigation.OrderLookupRoute
import ro.weldanix.navigation.PaymentsRoute
import ro.weldanix.navigation.PlaceOrderRoute
import ro.weldanix.navigation.SupportRoute
import ro.weldanix.navigation.WhereToRoute
import ro.weldanix.ui.main.MainState
import ro.weldanix.ui.search.SearchActivity
import ui.map.Map
import app.ui.drawer.drawerContent
import app.ui.listitems.StarDialog
import app.ui.listitems.SystemBanner
import app.ui.listitems.MapToolbar
import app.ui.listitems.resolveStringData
import app.ui.buttons.PreciseLocationOffButton
import map.MapEvent
import navigation.main.MainNavigation

// Main screen: navigation drawer around the map, the toolbars, the system banners and the main nav host.
@Composable
fun MainContent(
    state: MainState,
    event: MainUiEvent?,
    onPresentationEventHandled: () -> Unit,
    windowSizeClass: WindowWidthSizeClass,
    navController: NavHostController,
    onIntent: (MainIntent) -> Unit
) {
    // The context is used only to build the SearchActivity intent passed to launcherPlaceOrder.
    val context = LocalContext.current
    // This scope is tied to this composition and runs the suspending drawer open and close
    // animations started from click callbacks.
    val coroutineScope = rememberCoroutineScope()
    // The entry is observed as State, so every navigation recomposes this function and all the
    // hasRoute checks below read the new destination; it is null until the nav graph has a current
    // entry.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Expanded width starts with the drawer open, any other width closed; the remembered drawer
    // state keeps its value afterwards, so a later size class change does not reopen or close it.
    val drawerState = rememberDrawerState(if (windowSizeClass == WindowWidthSizeClass.Expanded) DrawerValue.Open else DrawerValue.Closed)

    // Routes on which the bottom system banner is hidden
    val currentEntry = navBackStackEntry
    // True when the current destination matches any one of the seven listed routes; the
    // SystemBanner further down is composed only when this is false, so a null entry leaves the
    // banner shown.
    val visible =
        currentEntry?.destination?.hasRoute<LoadingRoute>() == true ||
        currentEntry?.destination?.hasRoute<WhereToRoute>() == true ||
        currentEntry?.destination?.hasRoute<PlaceOrderRoute>() == true ||
        currentEntry?.destination?.hasRoute<SyraRelRoute>() == true ||
        currentEntry?.destination?.hasRoute<OrderLookupRoute>() == true ||
        currentEntry?.destination?.hasRoute<JallaTraRoute>() == true ||
        currentEntry?.destination?.hasRoute<JallaTraInPlaceRoute>() == true

    // SearchActivity is started through this launcher from the nav host's navigateToSearch
    // callback, and its result comes back here.
    val launcherPlaceOrder = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (it.resultCode == Activity.RESULT_OK) {
                // The route string is compared with the class's canonical name instead of using
                // hasRoute, so only an exact string match on WhereToRoute navigates on; any result
                // code other than RESULT_OK, or any other route, leaves the back stack unchanged.
                when(navBackStackEntry?.destination?.route) {
                    WhereToRoute::class.java.canonicalName -> {
                        navController.navigate(PlaceOrderRoute.INSTANCE)
                    }
                }
            }
        }
    )

    // This launcher is fired by PreciseLocationOffButton; a grant sends RequestPreciseLocation,
    // and a denial sends nothing.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            if(it) {
                onIntent(MainIntent.RequestPreciseLocation)
            }
        }
    )

    // presentation events
    when (event) {
        is MainUiEvent.ShowDialogEvent -> {
            // The dialog stays composed for as long as the caller keeps passing this event.
            // Dismissing reports the event as handled through onPresentationEventHandled, while a
            // positive click only forwards DialogPositiveClicked.
            val testTag = event.uiState.type
            val message = resolveStringData(event.uiState.title)
            val informativeMessage = resolveStringData(event.uiState.message)
            StarDialog(
                testTag,
                title = message,
                message = informativeMessage,
                onPositiveClick = { onIntent(DialogPositiveClicked) },
                onDismiss = { onPresentationEventHandled() },
                )
        }

        null -> {}
    }

    // gesturesEnabled follows isOpen, so a swipe can close an open drawer but never open a closed
    // one. Opening happens from the toolbar's leading icon on WhereToRoute. Drawer items navigate
    // straight through navController, except for the profile item, which goes out as
    // ProfileClicked.
    ModalNavigationDrawer(
        drawerContent = {
            drawerContent(
                state.userFirstName,
                state.profilePictureBitmap,
                navigateToProfile = {
                    onIntent(ProfileClicked)
                },
                navigateToFavoriteLocations = { navController.navigate(FavoriteLocationsRoute.INSTANCE) },
                navigateToOrders = { navController.navigate(OrderHistoryRoute.INSTANCE) },
                navigateToDrivers = { navController.navigate(DriversRoute.INSTANCE) },
                navigateToPayments = { navController.navigate(PaymentsRoute()) },
                navigateToSupport = { navController.navigate(SupportRoute.INSTANCE) },
                navigateToLegal = { navController.navigate(LegalRoute.INSTANCE) },
                closeDrawer = { coroutineScope.launch { drawerState.close() } }
            )
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen
    ) {
        // Children of this Box draw in order, so later layers lie over earlier ones: the map, the
        // top toolbar, the banner and nav host column, and the JallaTraRoute toolbar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("MainContent.ScreenContainer"),
            contentAlignment = Alignment.TopStart
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Camera move start, camera idle and marker presses are each wrapped in MapAction
                // with the matching MapEvent. The map itself only renders state.composeMapUiState.
                Map(
                    modifier = Modifier.fillMaxSize(),
                    state = state.composeMapUiState,
                    onCameraMoveStarted = { latLng, zoom ->
                        onIntent(
                            MapAction(MapEvent.CameraMoved(
                                latLng = latLng,
                                zoom = zoom
                            ))
                        )
                    },
                    onCameraMoveIdle = { latLng, zoom ->
                        onIntent(
                            MapAction(MapEvent.CameraIdle(
                                latLng = latLng,
                                zoom = zoom
                            ))
                        )
                    },
                    onMarkerClick = { mapMarkerType ->
                        onIntent(
                            MapAction(MapEvent.MarkerPressed(
                                mapMarkerType = mapMarkerType
                            ))
                        )
                    },
                )
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The top toolbar fades out while the start destination is Loading and fades in
                // once it changes.
                AnimatedVisibility(
                    visible = state.mainStartDestination != MainStartDestination.Loading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The title is the raw route string of the current destination, or null when
                    // there is no entry.
                    MapToolbar(
                        modifier = Modifier.align(Alignment.TopCenter),
                        title = navBackStackEntry?.destination?.route,
                        visible = state.systemBannerState.shouldShow,
                        systemBannerModel = state.systemBannerState.systemBannerModel,
                        onLeadingContentClick = {
                            when {
                                // Branch order matters only for readability, since each
                                // destination matches at most one route; destinations not listed,
                                // including JallaTraRoute, make the navigation icon do nothing
                                // here.
                                navBackStackEntry?.destination?.hasRoute<WhereToRoute>() == true ->
                                    coroutineScope.launch { drawerState.open() }
                                // SyraRelRoute and OrderLookupRoute both send LookupBackClicked,
                                // while JallaTraInPlaceRoute pops the stack directly without an
                                // intent.
                                navBackStackEntry?.destination?.hasRoute<PlaceOrderRoute>() == true ->
                                    onIntent(PlaceOrderBackClicked)
                                navBackStackEntry?.destination?.hasRoute<SyraRelRoute>() == true ->
                                    onIntent(LookupBackClicked)
                                navBackStackEntry?.destination?.hasRoute<OrderLookupRoute>() == true ->
                                    onIntent(LookupBackClicked)
                                navBackStackEntry?.destination?.hasRoute<JallaTraInPlaceRoute>() == true ->
                                    navController.popBackStack()
                            }
                        },
                        onSystemBannerTrailingIconClick = {
                            onIntent(
                                ShowBanner(
                                    type = it
                                )
                            )
                        },
                        endContent = {
                            AnimatedVisibility(
                                visible = state.showPreciseLocationOffButton,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // The button is shown only while
                                // state.showPreciseLocationOffButton is true. It requests
                                // ACCESS_FINE_LOCATION, and the answer is handled by
                                // locationPermissionLauncher.
                                PreciseLocationOffButton(
                                    onClick = {
                                        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                                    },
                                )
                            }
                        }
                    )
                }
                // In this column the banner sits above the nav host, so when the banner is
                // composed it takes space ahead of the navigation content.
                Box(contentAlignment = Alignment.BottomCenter) {
                    Column(
                        verticalArrangement = Arrangement.Top) {
                        if (!visible) {
                            SystemBanner(
                                visible = state.systemBannerState.shouldShow,
                                statusBarPadding = false,
                                systemBannerModel = state.systemBannerState.systemBannerModel,
                                onEvent = {
                                    onIntent(
                                        ShowBanner(
                                            type = it
                                        )
                                    )
                                }
                            )
                        }
                        // navigateToSearch goes through launcherPlaceOrder so that the search
                        // result can trigger the PlaceOrderRoute step above. Navigating up from
                        // the start destination closes the drawer if it is open, and otherwise
                        // sends MenuClicked.
                        MainNavigation(
                            mainStartDestination = state.mainStartDestination,
                            navController = navController,
                            navigateToSearch = {
                                launcherPlaceOrder.launch(SearchActivity.createIntent(context))
                            },
                            navigateToLocationRationale = { onIntent(PrimaryActionClicked) },
                            navigateToReportAbuse = { onIntent(SecondaryActionClicked) },
                            onStartDestinationNavigateUp = {
                                if (drawerState.isOpen) {
                                    coroutineScope.launch { drawerState.close() }
                                } else {
                                    onIntent(MenuClicked)
                                }
                            }
                        )
                    }
                }

                // This second toolbar is shown only on JallaTraRoute, where the first toolbar's
                // leading click does nothing. It is drawn after the first toolbar, so when both
                // are visible this one lies on top.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    AnimatedVisibility(
                        visible = navBackStackEntry?.destination?.hasRoute<JallaTraRoute>() == true,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // This toolbar has no title and no end content, and its leading icon
                        // simply pops the back stack.
                        MapToolbar(
                            modifier = Modifier.align(Alignment.TopCenter),
                            visible = state.systemBannerState.shouldShow,
                            systemBannerModel = state.systemBannerState.systemBannerModel,
                            onLeadingContentClick = { navController.popBackStack() },
                            onSystemBannerTrailingIconClick = {
                                onIntent(
                                    ShowBanner(
                                        type = it
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

}
