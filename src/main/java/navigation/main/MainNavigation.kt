/*
 * Builds the app's main navigation graph from type-safe route classes with Compose Navigation.
 * MainNavigation turns a MainStartDestination into its route object and passes it, with the
 * NavHostController and the caller's callbacks, to MainNavHost, which calls one NavGraphBuilder
 * extension per destination. Each extension registers a route class with its enter, exit and pop
 * transitions. Where needed, it decodes the route's arguments from the back stack entry, then gets
 * a Hilt view model scoped to that entry and renders the screen with the shared controller.
 * Callbacks that leave this graph, such as search, location rationale and report abuse, go only to
 * the screens that take them.
 */
package navigation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.address.search.AddressSearchViewModel
import app.address.search.SearchFavoriteLocationScreen
import app.syrarel.SyraRelScreen
import app.syrarel.SyraRelViewModel
import app.favoritelocations.FavoriteLocationsScreen
import app.favoritelocations.FavoriteLocationsViewModel
import app.feedback.compose.FeedbackScreen
import app.feedback.compose.FeedbackViewModel
import app.legal.LegalScreen
import app.legal.LegalViewModel
import app.main.MainStartDestination
import app.orderhistorydetails.OrderHistoryDetailsViewModel
import app.orderhistorydetails.OrdersHistoryDetailsScreen
import app.orderlookup.OrderLookupViewModel
import app.orderlookup.OrderLookupScreen
import app.ordershistory.OrdersHistoryScreen
import app.ordershistory.OrdersHistoryViewModel
import app.payments.PaymentsViewModel
import app.payments.PaymentsScreen
import placeorder.PlaceOrderViewModel
import placeorder.placeOrderScreen
import app.support.ui.SupportViewModel
import app.support.ui.SupportScreen
import jallatra.JallaTraScreen
import jallatra.FavoriteAddressViewModel
import favoritelabel.AddFavoriteLocationLabelScreen
import favoritelabel.FavoriteLabelViewModel
import app.navigation.addressNavType
import navigation.common.expandIn
import navigation.common.fadeIn
import navigation.common.fadeOut
import navigation.common.shrinkOut
import navigation.common.slideInFromTop
import navigation.common.slideOutToTop
import orderreview.OrderReviewScreen
import orderreview.OrderReviewViewModel
import pelbevio.PelbeVioScreen
import pelbevio.PelbeVioViewModel
import ro.weldanix.base.domain.model.Address
import ro.weldanix.navigation.AddFavoriteLocationLabelRoute
import ro.weldanix.navigation.ChatRoute
import ro.weldanix.navigation.JallaTraInPlaceRoute
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.DriversRoute
import ro.weldanix.navigation.FavoriteLocationsNestedGraphRoute
import ro.weldanix.navigation.FavoriteLocationsRoute
import ro.weldanix.navigation.FeedbackRoute
import ro.weldanix.navigation.LegalRoute
import ro.weldanix.navigation.LoadingRoute
import ro.weldanix.navigation.OrderHistoryRoute
import ro.weldanix.navigation.OrderLookupRoute
import ro.weldanix.navigation.OrderReviewRoute
import ro.weldanix.navigation.OrdersHistoryDetailsRoute
import ro.weldanix.navigation.PaymentsRoute
import ro.weldanix.navigation.PelbeVioRoute
import ro.weldanix.navigation.PlaceOrderRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute
import ro.weldanix.navigation.SupportRoute
import ro.weldanix.navigation.WebViewBottomSheetRoute
import ro.weldanix.navigation.WebViewScreenRoute
import ro.weldanix.navigation.WhereToRoute
import ui.chat.ChatScreen
import ui.chat.ChatViewModel
import ui.web_view.LegalWebViewScreen
import ui.web_view.WebViewBottomSheet
import u6.JallaTraInPlaceScreen
import jallatra.JallaTraInPlaceViewModel
import app.location.ui.WhereToViewModel
import app.location.ui.WhereToScreen
import drivers.DriversScreen
import drivers.DriversViewModel
import kotlin.reflect.typeOf

/**
 * Hosts the main navigation graph, starting at [startDestination], and registers every
 * destination reachable from it.
 */
@Composable
private fun MainNavHost(
    modifier: Modifier = Modifier,
    startDestination: Any,
    navController: NavHostController,
    navigateToSearch: () -> Unit,
    navigateToLocationRationale: () -> Unit,
    navigateToReportAbuse: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit,
) {
    // The start destination must be a route registered in this builder. Each route that
    // MainNavigation can pass (Loading, WhereTo, SyraRel and OrderLookup) is added below at the
    // top level.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        // The loading destination gets no controller or callbacks, because its content is called
        // without arguments.
        addLoading()
        // WhereTo, SyraRel and OrderLookup can each be the host's start destination, where
        // nothing sits below them to pop. That is why they receive onStartDestinationNavigateUp
        // and let the caller handle up navigation.
        addWhereTo(navController, navigateToSearch, navigateToLocationRationale, onStartDestinationNavigateUp)
        // PlaceOrder receives the same caller-supplied navigateToSearch lambda as WhereTo.
        addPlaceOrder(navController, navigateToSearch)
        addJallaTraInPlace(navController)
        // SyraRel receives the same start-destination up callback as WhereTo.
        addSyraRel(navController, onStartDestinationNavigateUp)
        addOrderLookup(navController, navigateToReportAbuse, onStartDestinationNavigateUp)
        addPelbeVio(navController)
        addPayments(navController)
        addOrdersHistory(navController)
        addOrdersHistoryDetails(navController)
        // This registers DriversRoute, even though the function is named for drivers history, so
        // trace navigation to it by the route class.
        addDriversHistory(navController)
        addFavoriteLocations(navController)
        addChat(navController)
        addFeedback(navController)
        addOrderReview(navController)
        addSupport(navController)
        addLegal(navController)
        addWebViewScreen(navController)
        addWebViewBottomSheet(navController)
        // Search, JallaTra and AddFavoriteLocationLabel are added only inside this nested graph,
        // never at the top level of this host.
        addFavoriteLocationsNestedGraph(navController)
    }
}

/**
 * Maps [mainStartDestination] to its route and shows the main navigation host.
 *
 * @param modifier the [Modifier] to be applied to this composable.
 * @param mainStartDestination which screen to display first.
 */
@Composable
fun MainNavigation(
    modifier: Modifier = Modifier,
    mainStartDestination: MainStartDestination,
    navController: NavHostController,
    navigateToSearch: () -> Unit,
    navigateToLocationRationale: () -> Unit,
    navigateToReportAbuse: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit,
) {
    // Typed as Any because each branch yields a different route type, and NavHost takes any
    // serializable route object as its start. The when is an expression with no else branch, so a
    // new MainStartDestination case fails to compile until it is mapped here.
    val startDestination: Any =
        when (mainStartDestination) {
            MainStartDestination.Loading -> LoadingRoute.INSTANCE
            MainStartDestination.WhereTo -> WhereToRoute.INSTANCE
            MainStartDestination.SyraRel -> SyraRelRoute.INSTANCE
            MainStartDestination.OrderLookup -> OrderLookupRoute.INSTANCE
        }

    // Every parameter passes through unchanged; only the start destination is derived here.
    MainNavHost(
        modifier = modifier,
        startDestination = startDestination,
        navController = navController,
        navigateToSearch = navigateToSearch,
        navigateToLocationRationale = navigateToLocationRationale,
        navigateToReportAbuse = navigateToReportAbuse,
        onStartDestinationNavigateUp = onStartDestinationNavigateUp,
    )
}

/**
 * Registers the chat screen. No arguments are read from ChatRoute here, so the route class only
 * identifies the destination.
 */
private fun NavGraphBuilder.addChat(navController: NavController) {
    // Enter and pop-enter both use expandIn, and exit and pop-exit both use slideOutToTop, so
    // forward and back navigation animate the same way for this destination. The fade-based set
    // used elsewhere differs on pop.
    composable<ChatRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) {
        // hiltViewModel inside a composable destination is scoped to this back stack entry. The
        // same instance survives recomposition and is cleared when the entry is popped.
        val viewModel = hiltViewModel<ChatViewModel>()
        ChatScreen(viewModel, navController)
    }
}

/**
 * Reached only through the favorite-locations nested graph, this destination builds its view model
 * from the route's address and preset favorite type.
 */
private fun NavGraphBuilder.addJallaTra(navController: NavController) {
    // The typeMap key must match the route property's type exactly, including nullability, so the
    // nullable address needs Address? here; a key for Address alone would leave it with no
    // matching NavType. On return, slideInFromTop and shrinkOut replace the fades, so coming back
    // animates differently from opening.
    composable<JallaTraRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<JallaTraRoute>()
        // The creationCallback runs only when the view model is first created for this entry. The
        // address and type read from the route fix its starting state, and later recompositions
        // reuse that instance without calling the factory again.
        val viewModel =
            hiltViewModel<FavoriteAddressViewModel, FavoriteAddressViewModel.Factory>(
                creationCallback = { factory ->
                    factory.create(
                        route.address,
                        route.preSetFavoriteAddressType,
                    )
                },
            )
        JallaTraScreen(viewModel, navController)
    }
}

/**
 * The isTipEditingMode flag that the navigating caller puts in PaymentsRoute is passed straight
 * into the view model factory, so one screen serves both values.
 */
private fun NavGraphBuilder.addPayments(navController: NavController) {
    composable<PaymentsRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<PaymentsRoute>()
        // Assisted creation: the factory receives the flag once, when this entry's view model is
        // first built.
        val viewModel =
            hiltViewModel<PaymentsViewModel, PaymentsViewModel.Factory>(
                creationCallback = { factory -> factory.create(route.isTipEditingMode) },
            )
        PaymentsScreen(viewModel, navController)
    }
}

private fun NavGraphBuilder.addPelbeVio(navController: NavController) {
    composable<PelbeVioRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) {
        val viewModel = hiltViewModel<PelbeVioViewModel>()
        PelbeVioScreen(viewModel, navController)
    }
}

/**
 * Decodes both the address and the marker type from the route and builds the in-place view model
 * from them through its assisted factory.
 */
private fun NavGraphBuilder.addJallaTraInPlace(navController: NavController) {
    // Unlike the choose-on-map and search routes, this key is the non-null Address type. It must
    // stay in step with how JallaTraInPlaceRoute declares its address.
    composable<JallaTraInPlaceRoute>(
        typeMap = mapOf(typeOf<Address>() to addressNavType),
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<JallaTraInPlaceRoute>()
        val viewModel =
            hiltViewModel<JallaTraInPlaceViewModel, JallaTraInPlaceViewModel.Factory>(
                creationCallback = { factory -> factory.create(route.address, route.markerType) },
            )
        JallaTraInPlaceScreen(viewModel, navController)
    }
}

/**
 * Forwards the caller's navigateToSearch lambda to the screen alongside the controller.
 */
private fun NavGraphBuilder.addPlaceOrder(
    navController: NavController,
    navigateToSearch: () -> Unit,
) {
    composable<PlaceOrderRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) {
        val viewModel = hiltViewModel<PlaceOrderViewModel>()
        placeOrderScreen(viewModel, navController, navigateToSearch)
    }
}

private fun NavGraphBuilder.addSyraRel(
    navController: NavController,
    onStartDestinationNavigateUp: () -> Unit,
) {
    composable<SyraRelRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) {
        val viewModel = hiltViewModel<SyraRelViewModel>()
        SyraRelScreen(viewModel, navController, onStartDestinationNavigateUp)
    }
}

/**
 * This is the start destination of the nested graph. When the graph is entered by its own route,
 * the arguments come from SearchFavoriteLocationRoute() as declared there, so address and preset
 * type take their default values.
 */
private fun NavGraphBuilder.addSearchFavoriteLocation(navController: NavController) {
    // Same nullable Address? mapping as JallaTraRoute, since both routes are decoded with
    // addressNavType.
    composable<SearchFavoriteLocationRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<SearchFavoriteLocationRoute>()
        // Same assisted-factory pattern as JallaTra, fed by the same two route fields.
        val viewModel =
            hiltViewModel<AddressSearchViewModel, AddressSearchViewModel.Factory>(
                creationCallback = { factory ->
                    factory.create(
                        route.address,
                        route.preSetFavoriteAddressType,
                    )
                },
            )
        SearchFavoriteLocationScreen(viewModel, navController)
    }
}

/**
 * Fade transition set with no route arguments read; the view model is obtained without a factory.
 */
private fun NavGraphBuilder.addDriversHistory(navController: NavController) {
    composable<DriversRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<DriversViewModel>()
        DriversScreen(viewModel, navController)
    }
}

/**
 * Support, Legal, OrdersHistory, OrdersHistoryDetails, Feedback, FavoriteLocations and Drivers
 * share one shape: fade transitions, a hiltViewModel call without a factory, and the screen given
 * the shared controller.
 */
private fun NavGraphBuilder.addSupport(navController: NavController) {
    composable<SupportRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<SupportViewModel>()
        SupportScreen(viewModel, navController)
    }
}

private fun NavGraphBuilder.addLegal(navController: NavController) {
    composable<LegalRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<LegalViewModel>()
        LegalScreen(viewModel, navController)
    }
}

private fun NavGraphBuilder.addLoading() {
    // Passing null for every transition defines none on this destination, so Compose Navigation
    // uses the NavHost's own transitions, which MainNavHost leaves at their defaults.
    composable<LoadingRoute>(
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
    ) {
        loadingScreenContent()
    }
}

/**
 * navigateToReportAbuse reaches only this screen. The up callback is shared with WhereTo and
 * SyraRel because this route can also be the start destination.
 */
private fun NavGraphBuilder.addOrderLookup(
    navController: NavController,
    navigateToReportAbuse: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit,
) {
    composable<OrderLookupRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) {
        val viewModel = hiltViewModel<OrderLookupViewModel>()
        OrderLookupScreen(
            viewModel,
            navController,
            navigateToReportAbuse,
            onStartDestinationNavigateUp,
        )
    }
}

private fun NavGraphBuilder.addOrderReview(navController: NavController) {
    composable<OrderReviewRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<OrderReviewViewModel>()
        // OrderReview gets no controller, so this lambda is its only way back. It pops the top
        // entry and ignores the Boolean telling whether anything was popped.
        OrderReviewScreen(viewModel, navigateBack = { navController.popBackStack() })
    }
}

/**
 * Forwards three caller callbacks by name: search, location rationale and the start-destination up
 * action.
 */
private fun NavGraphBuilder.addWhereTo(
    navController: NavController,
    navigateToSearch: () -> Unit,
    navigateToLocationRationale: () -> Unit,
    onStartDestinationNavigateUp: () -> Unit,
) {
    composable<WhereToRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) {
        val viewModel = hiltViewModel<WhereToViewModel>()
        WhereToScreen(
            viewModel = viewModel,
            navController = navController,
            navigateToSearchScreen = navigateToSearch,
            navigateToLocationRationaleScreen = navigateToLocationRationale,
            onStartDestinationNavigateUp = onStartDestinationNavigateUp,
        )
    }
}

private fun NavGraphBuilder.addOrdersHistory(navController: NavController) {
    composable<OrderHistoryRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<OrdersHistoryViewModel>()
        OrdersHistoryScreen(viewModel, navController)
    }
}

private fun NavGraphBuilder.addOrdersHistoryDetails(navController: NavController) {
    composable<OrdersHistoryDetailsRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<OrderHistoryDetailsViewModel>()
        OrdersHistoryDetailsScreen(viewModel, navController)
    }
}

/**
 * Registered with composable, so the sheet takes a regular back stack entry. The URL is its only
 * route argument.
 */
private fun NavGraphBuilder.addWebViewBottomSheet(navController: NavController) {
    composable<WebViewBottomSheetRoute>(
        enterTransition = { expandIn() },
        exitTransition = { slideOutToTop() },
        popEnterTransition = { expandIn() },
        popExitTransition = { slideOutToTop() },
    ) { backStackEntry ->
        val url = backStackEntry.toRoute<WebViewBottomSheetRoute>().url
        // The trailing lambda pops this entry, which is how the sheet is dismissed.
        WebViewBottomSheet(url) { navController.popBackStack() }
    }
}

private fun NavGraphBuilder.addWebViewScreen(navController: NavController) {
    composable<WebViewScreenRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<WebViewScreenRoute>()
        // Both the title resource and the URL come from the route; the controller is passed for
        // navigation from inside the screen.
        LegalWebViewScreen(route.screenTitleRes, route.url, navController)
    }
}

private fun NavGraphBuilder.addFavoriteLocations(navController: NavController) {
    composable<FavoriteLocationsRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<FavoriteLocationsViewModel>()
        FavoriteLocationsScreen(viewModel, navController)
    }
}

// Screens for adding a favorite location share a nested graph that starts at the search screen.
private fun NavGraphBuilder.addFavoriteLocationsNestedGraph(navController: NavController) {
    // Navigating to FavoriteLocationsNestedGraphRoute lands on the search screen. The three
    // destinations below share this graph as their parent, so popping up to the graph route
    // inclusively removes the whole flow in one step.
    navigation<FavoriteLocationsNestedGraphRoute>(
        startDestination = SearchFavoriteLocationRoute(),
    ) {
        // The search destination must be registered here because it is the graph's declared start
        // destination.
        addSearchFavoriteLocation(navController)
        addJallaTra(navController)
        addAddFavoriteLocationLabel(navController)
    }
}

private fun NavGraphBuilder.addFeedback(navController: NavController) {
    composable<FeedbackRoute>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) {
        val viewModel = hiltViewModel<FeedbackViewModel>()
        FeedbackScreen(viewModel, navController)
    }
}

/**
 * Final destination of the nested add-favorite flow. It needs an address that is already resolved.
 */
private fun NavGraphBuilder.addAddFavoriteLocationLabel(navController: NavController) {
    // Non-null Address key, as in JallaTraInPlace, because this route's address is required.
    composable<AddFavoriteLocationLabelRoute>(
        typeMap = mapOf(typeOf<Address>() to addressNavType),
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInFromTop() },
        popExitTransition = { shrinkOut() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<AddFavoriteLocationLabelRoute>()
        // The address is fixed when the view model is created through the assisted factory; later
        // changes to the entry's arguments do not reach it.
        val viewModel =
            hiltViewModel<FavoriteLabelViewModel, FavoriteLabelViewModel.Factory>(
                creationCallback = { factory -> factory.create(route.address) },
            )
        AddFavoriteLocationLabelScreen(viewModel, navController)
    }
}
