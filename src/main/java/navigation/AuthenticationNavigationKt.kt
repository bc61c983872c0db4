/*
 * Builds the authentication navigation graph. A public entry composable passes the controller and
 * a completion callback to a private NavHost, which registers six type-safe destinations and
 * starts at the authentication options route. Screens that need route arguments read them from the
 * back stack entry with toRoute and pass them to an assisted Hilt view model factory through a
 * creation callback. Navigating forward fades the screens, with a 300 ms tween when both entries
 * share a parent graph and the default spec otherwise, while popping always uses the default fade.
 */
package navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.authentication.AuthenticationOptionsScreen
import ui.countrycodepicker.CountryAreaCodesScreen
import app.createaccount.CreateAccountScreen
import app.createaccount.CreateAccountViewModel
import app.login.screen.LoginScreen
import ro.weldanix.base.domain.model.RegistrationExtras
import ro.weldanix.navigation.AuthenticationOptionsScreenRoute
import ro.weldanix.navigation.CountryAreaCodesScreenRoute
import ro.weldanix.navigation.CreateAccountScreenRoute
import ro.weldanix.navigation.LogInScreenRoute
import ro.weldanix.navigation.SmsCodeScreenRoute
import ro.weldanix.navigation.WebViewBottomSheetRoute
import sms.verification.SmsCodeScreen
import sms.verification.SmsCodeViewModel
import webview.WebViewBottomSheet

@Composable
fun AuthenticationNavigation(navController: NavHostController, navigateToWhereToScreen: () -> Unit) {
    AuthenticationNavHost(
        navController,
        navigateToWhereToScreen
    )
}

@Composable
private fun AuthenticationNavHost(
    navController: NavHostController,
    navigateToWhereToScreen: () -> Unit,
) {
    // The enter and exit lambdas run in the transition scope, which supplies the leaving entry as
    // initialState and the arriving one as targetState.
    NavHost(
        navController = navController,
        startDestination = AuthenticationOptionsScreenRoute.INSTANCE,
        enterTransition = { createEnterTransition(initialState, targetState) },
        exitTransition = { createExitTransition(initialState, targetState) },
        popEnterTransition = { defaultFadeIn() },
        popExitTransition = { defaultFadeOut() }
    ) {
        // The login, account creation and SMS code screens get the same navigateToWhereToScreen
        // callback. The country code and web view destinations get no callback, so they can only
        // leave through navController.
        addAuthenticationOptions(this, navController, navigateToWhereToScreen)
        addLogIn(this, navController, navigateToWhereToScreen)
        addCreateAccount(this, navController, navigateToWhereToScreen)
        addCountryAreaCodes(this, navController)
        addSmsCode(this, navController, navigateToWhereToScreen)
        addWebViewBottomSheet(this, navController)
    }
}

private fun addAuthenticationOptions(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    navGraphBuilder.composable<AuthenticationOptionsScreenRoute> {
        AuthenticationOptionsScreen(
            viewModel = hiltViewModel(),
            navController = navController,
            navigateToWhereToScreen = navigateToWhereToScreen
        )
    }
}

private fun addCreateAccount(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    // toRoute rebuilds the route object from the entry's saved arguments, so registrationType and
    // socialMediaType are whatever the caller put in the route.
    navGraphBuilder.composable<CreateAccountScreenRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<CreateAccountScreenRoute>()
        // Hilt calls this callback only when it first creates the view model for this back stack
        // entry. On recomposition the existing instance is reused, so the extras are read once per
        // entry.
        val creationCallback = { factory: CreateAccountViewModel.Factory ->
            factory.create(
                registrationExtras = RegistrationExtras(
                    registrationType = route.registrationType,
                    socialMediaType = route.socialMediaType
                )
            )
        }
        CreateAccountScreen(
            viewModel = hiltViewModel<CreateAccountViewModel, CreateAccountViewModel.Factory>(
                creationCallback = creationCallback
            ),
            navController = navController,
            navigateToWhereToScreen = navigateToWhereToScreen
        )
    }
}

private fun addLogIn(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    navGraphBuilder.composable<LogInScreenRoute> {
        LoginScreen(
            viewModel = hiltViewModel(),
            navController = navController,
            navigateToWhereToScreen = navigateToWhereToScreen
        )
    }
}

private fun addSmsCode(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    navGraphBuilder.composable<SmsCodeScreenRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<SmsCodeScreenRoute>()
        // The three phone parts pass through unchanged, and the route's isNewUser flag becomes the
        // factory's isActivation argument.
        val creationCallback = { factory: SmsCodeViewModel.Factory ->
            factory.create(
                countryCode = route.phoneCountryCode,
                areaCode = route.phoneAreaCode,
                phoneNumber = route.phoneNumber,
                isActivation = route.isNewUser
            )
        }
        // onBack is wired to navigateToWhereToScreen rather than to a popBackStack call on this
        // controller.
        SmsCodeScreen(
            viewModel = hiltViewModel<SmsCodeViewModel, SmsCodeViewModel.Factory>(
                creationCallback = creationCallback
            ),
            navController = navController,
            onBack = navigateToWhereToScreen
        )
    }
}

private fun addCountryAreaCodes(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController
) {
    navGraphBuilder.composable<CountryAreaCodesScreenRoute> {
        CountryAreaCodesScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

private fun addWebViewBottomSheet(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController
) {
    navGraphBuilder.composable<WebViewBottomSheetRoute> { it ->
        val arguments = it.toRoute<WebViewBottomSheetRoute>()

        // The sheet is registered with composable rather than as a dialog destination, so it is a
        // full entry that uses the host's fades. Dismissing it pops that entry and returns to the
        // screen that opened it.
        WebViewBottomSheet(
            url = arguments.url,
            onDismiss = {
                navController.popBackStack()
            }
        )
    }
}

// Within the same nav graph the fade uses a 300 ms tween; across graphs the default spec.
private fun createEnterTransition(initialState: NavBackStackEntry, targetState: NavBackStackEntry): EnterTransition {
    // Each entry resolves to the nearest graph above its destination. All six destinations here
    // are added directly to this host's graph, so moving between them compares equal ids and takes
    // the 300 ms branch.
    val initialGraph = initialState.destination.findNavGraph()
    val targetGraph = targetState.destination.findNavGraph()
    return if (initialGraph.id != targetGraph.id) {
        fadeIn()
    } else {
        fadeIn(tween(300))
    }
}

/**
 * This mirrors the enter logic so that the screen fading out and the screen fading in use the same
 * duration.
 */
private fun createExitTransition(initialState: NavBackStackEntry, targetState: NavBackStackEntry): ExitTransition {
    val initialGraph = initialState.destination.findNavGraph()
    val targetGraph = targetState.destination.findNavGraph()
    return if (initialGraph.id != targetGraph.id) {
        fadeOut()
    } else {
        fadeOut(tween(300))
    }
}

/**
 * hierarchy yields the destination itself first and then each parent outward. A screen destination
 * therefore resolves to its parent graph, and a graph resolves to itself. The first call throws if
 * no NavGraph is found.
 */
private fun NavDestination.findNavGraph(): NavGraph {
    return this
        .hierarchy
        .first { it is NavGraph }
        as NavGraph
}

/**
 * These two are used only for pop transitions, so going back never uses the 300 ms tween.
 */
private fun defaultFadeIn(): EnterTransition = fadeIn()

private fun defaultFadeOut(): ExitTransition = fadeOut()
