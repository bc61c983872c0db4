/*
 * Builds the navigation host for the search flow: SearchNavigation hands its callbacks to a
 * NavHost that starts at SearchRoute, and defineSearchGraph registers the search screen, the
 * JallaTraFromSearch destination and a nested favorite-locations graph. The nested graph starts at
 * SearchFavoriteLocationRoute and holds the favorite-location search, JallaTra and label screens.
 * Each destination with arguments decodes its typed route from the back stack entry, using
 * addressNavType for Address fields, and passes those arguments to an assisted Hilt factory to
 * build its view model. Every screen receives the same controller and navigates among these
 * destinations itself; only SearchScreen gets the two exit callbacks.
 */
package search.navigation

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

import app.navigation.addressNavType
import app.navigation.slideInFromLeft
import app.navigation.slideInFromRight
import app.navigation.slideOutToLeft
import app.navigation.slideOutToRight

import app.address.search.AddressSearchViewModel
import app.address.search.SearchFavoriteLocationScreen
import app.addresspicker.AddressPickerViewModel
import app.addresspicker.JallaTraFromSearchScreen
import app.search.SearchScreen
import app.search.SearchViewModel2

import jallatra.JallaTraScreen
import jallatra.FavoriteAddressViewModel

import favoritelabel.AddFavoriteLocationLabelScreen
import favoritelabel.FavoriteLabelViewModel

import kotlin.reflect.typeOf

import ro.weldanix.base.domain.model.Address
import ro.weldanix.navigation.AddFavoriteLocationLabelRoute
import ro.weldanix.navigation.JallaTraFromSearchRoute
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.navigation.FavoriteLocationsNestedGraphRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute
import ro.weldanix.navigation.SearchRoute

/**
 * Registration order does not pick the start destination, because NavHost takes it from
 * startDestination, so reordering these calls only changes the order in which destinations are
 * added.
 */
private fun defineSearchGraph(
    navController: NavHostController,
    onNavigateUp: () -> Unit,
    onNavigateUpWithResult: () -> Unit,
    graph: NavGraphBuilder,
) {
    graph.addSearch(navController, onNavigateUp, onNavigateUpWithResult)
    graph.addJallaTraFromSearch(navController)
    graph.addFavoriteLocationsGraph(navController)
}

@Composable
fun SearchNavigation(
    navController: NavHostController,
    onNavigateUp: () -> Unit,
    onNavigateUpWithResult: () -> Unit,
) {
    SearchNavHost(
        navController = navController,
        onNavigateUp = onNavigateUp,
        onNavigateUpWithResult = onNavigateUpWithResult,
    )
}

@Composable
private fun SearchNavHost(
    navController: NavHostController,
    onNavigateUp: () -> Unit,
    onNavigateUpWithResult: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // startDestination must name a route registered inside this builder block, which addSearch
    // does for SearchRoute; otherwise building the graph fails.
    NavHost(
        navController = navController,
        startDestination = SearchRoute.INSTANCE,
        modifier = modifier,
    ) {
        defineSearchGraph(
            navController = navController,
            onNavigateUp = onNavigateUp,
            onNavigateUpWithResult = onNavigateUpWithResult,
            graph = this
        )
    }
}

/**
 * Only this destination receives onNavigateUp and onNavigateUpWithResult, so leaving the whole
 * flow is driven from SearchScreen. It declares no transitions, so NavHost's default animations
 * apply here.
 */
private fun NavGraphBuilder.addSearch(
    navController: NavController,
    onNavigateUp: () -> Unit,
    onNavigateUpWithResult: () -> Unit,
) {
    composable<SearchRoute> {
        SearchScreen(
            viewModel = hiltViewModel<SearchViewModel2>(),
            navController = navController,
            onNavigateUp = onNavigateUp,
            onNavigateUpWithResult = onNavigateUpWithResult
        )
    }
}

private fun NavGraphBuilder.addJallaTraFromSearch(navController: NavController) {
    // typeMap tells route serialization to read and write the Address? field through
    // addressNavType, which toRoute needs to decode a non-primitive type. The forward pair
    // slideInFromLeft and slideOutToLeft and the pop pair slideInFromRight and slideOutToRight are
    // repeated identically on every destination below.
    composable<JallaTraFromSearchRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { slideInFromLeft() }, exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromRight() }, popExitTransition = { slideOutToRight() }
    ) { backStackEntry ->
        val route: JallaTraFromSearchRoute = backStackEntry.toRoute()
        // creationCallback runs only when the view model is first created for this back stack
        // entry, so initialAddress and itineraryStepIndex are read once. Recomposition or
        // returning to the entry reuses the same instance.
        JallaTraFromSearchScreen(
            viewModel = hiltViewModel<AddressPickerViewModel, AddressPickerViewModel.AddressPickerFactory>(
                creationCallback = { factory -> factory.create(route.initialAddress, route.itineraryStepIndex) }
            ),
            navController = navController
        )
    }
}

private fun NavGraphBuilder.addFavoriteLocationsGraph(navController: NavController) {
    // Navigating to FavoriteLocationsNestedGraphRoute opens SearchFavoriteLocationRoute built with
    // its default arguments, not values supplied by the caller.
    navigation<FavoriteLocationsNestedGraphRoute>(
        startDestination = SearchFavoriteLocationRoute()
    ) {
        defineSearchNavGraph(navController, this)
    }
}

private fun defineSearchNavGraph(
    navController: NavController,
    graph: NavGraphBuilder,
) {
    graph.addSearchFavoriteLocation(navController)
    graph.addJallaTra(navController)
    graph.addAddFavoriteLocationLabel(navController)
}

private fun NavGraphBuilder.addSearchFavoriteLocation(navController: NavController) {
    composable<SearchFavoriteLocationRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { slideInFromLeft() }, exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromRight() }, popExitTransition = { slideOutToRight() }
    ) { backStackEntry ->
        val route: SearchFavoriteLocationRoute = backStackEntry.toRoute()
        // The trailing lambda is the creationCallback, feeding the decoded address and preset
        // favorite type into the assisted factory.
        SearchFavoriteLocationScreen(
            viewModel = hiltViewModel<AddressSearchViewModel, AddressSearchViewModel.Factory> { factory ->
                factory.create(route.address, route.preSetFavoriteAddressType)
            },
            navController = navController
        )
    }
}

private fun NavGraphBuilder.addJallaTra(navController: NavController) {
    composable<JallaTraRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { slideInFromLeft() }, exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromRight() }, popExitTransition = { slideOutToRight() }
    ) { backStackEntry ->
        val route: JallaTraRoute = backStackEntry.toRoute()
        // Takes the same two route arguments as SearchFavoriteLocationRoute but builds a
        // FavoriteAddressViewModel, created once per back stack entry.
        val viewModel = hiltViewModel<FavoriteAddressViewModel, FavoriteAddressViewModel.Factory>(
            creationCallback = { factory -> factory.create(route.address, route.preSetFavoriteAddressType) }
        )
        JallaTraScreen(
            viewModel = viewModel,
            navController = navController,
        )
    }
}

private fun NavGraphBuilder.addAddFavoriteLocationLabel(navController: NavController) {
    // The typeMap key is the non-null Address type. Keys are matched against the route property's
    // declared type including nullability, so this key must follow that property if its
    // nullability changes.
    composable<AddFavoriteLocationLabelRoute>(
        typeMap = mapOf(typeOf<Address>() to addressNavType),
        enterTransition = { slideInFromLeft() }, exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromRight() }, popExitTransition = { slideOutToRight() }
    ) { backStackEntry ->
        val route: AddFavoriteLocationLabelRoute = backStackEntry.toRoute()
        AddFavoriteLocationLabelScreen(
            viewModel = hiltViewModel<FavoriteLabelViewModel, FavoriteLabelViewModel.Factory> { factory ->
                factory.create(route.address)
            },
            navController = navController
        )
    }
}
