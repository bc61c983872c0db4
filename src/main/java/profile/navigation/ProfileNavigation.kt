/*
 * Builds the profile area's navigation graph: a NavHost that opens on ProfileRoute and registers
 * one composable destination per profile screen, plus a nested graph that holds the three
 * favorite-location screens. The public profileNavigation passes its three callbacks through
 * profileNavHost and registerNavHostGraph down to the two screens that use them, and every other
 * screen gets only the NavController. Each destination builds its view model with hiltViewModel.
 * The four destinations whose routes carry data decode them with toRoute and hand them to an
 * assisted factory. Every transition slot calls a small private extension that returns one of the
 * shared fade helpers, so all screens animate with the same few fades.
 */
package profile.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import favoritelabel.AddFavoriteLocationLabelScreen
import favoritelabel.FavoriteLabelViewModel
import app.address.search.AddressSearchViewModel
import app.address.search.SearchFavoriteLocationScreen
import app.languagepicker.LanguageScreen
import app.languagepicker.LanguageViewModel
import app.navigation.addressNavType
import app.profilepicture.EditProfilePictureViewModel
import app.profilepicture.EditProfilePictureScreen
import app.ui.editpassword.EditPasswordScreen
import app.ui.editpassword.EditPasswordViewModel
import jallatra.JallaTraScreen
import jallatra.FavoriteAddressViewModel
import navigation.common.fadeIn
import navigation.common.fadeOut
import navigation.common.fadeOutDelayed
import profile.ProfileScreen
import profile.ProfileViewModel
import ro.weldanix.base.domain.model.Address
import ro.weldanix.navigation.AddFavoriteLocationLabelRoute
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.navigation.CountryAreaCodesScreenRoute
import ro.weldanix.navigation.EditEmailRoute
import ro.weldanix.navigation.EditNameRoute
import ro.weldanix.navigation.EditPasswordRoute
import ro.weldanix.navigation.EditPhoneNumberRoute
import ro.weldanix.navigation.EditProfilePictureRoute
import ro.weldanix.navigation.EditProfileRoute
import ro.weldanix.navigation.FavoriteLocationsNestedGraphRoute
import ro.weldanix.navigation.LanguageRoute
import ro.weldanix.navigation.ProfileRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute
import ro.weldanix.navigation.SmsCodeScreenRoute
import sms.verification.SmsCodeScreen
import sms.verification.SmsCodeViewModel
import ui.countrycodepicker.CountryAreaCodesScreen
import ui.countrycodepicker.CountryCodePickerViewModel
import ui.edit_email.EditEmailScreen
import ui.edit_email.EditEmailViewModel
import ui.edit_phone_number.EditPhoneNumberScreen
import ui.edit_phone_number.EditPhoneNumberViewModel
import ui.editname.EditNameScreen
import ui.editname.EditNameViewModel
import ui.editprofile.EditProfileScreen
import ui.editprofile.EditProfileViewModel
import kotlin.reflect.typeOf

/**
 * Registers the profile-picture editor, whose pop slots reuse its forward functions. Leaving it by
 * back press therefore plays the same fadeOutDelayed as being covered, and returning to it fades
 * in as on first entry.
 */
private fun NavGraphBuilder.registerEditProfilePicture(navController: NavController) {
    composable<EditProfilePictureRoute>(
        enterTransition = { enterEditProfilePicture() },
        exitTransition = { exitEditProfilePicture() },
        popEnterTransition = { enterEditProfilePicture() },
        popExitTransition = { exitEditProfilePicture() }
    ) {
        // hiltViewModel() without arguments takes its owner from this destination's back stack
        // entry, so the view model lives while the entry is on the stack and is cleared when the
        // entry is popped; the same holds for every screen here.
        EditProfilePictureScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * Groups the favorite-location screens under FavoriteLocationsNestedGraphRoute. Navigating to that
 * route opens the search screen built from SearchFavoriteLocationRoute(), so its view model
 * receives whatever default arguments that route declares.
 */
private fun NavGraphBuilder.registerFavoriteLocationsNestedGraph(navController: NavController) {
    navigation<FavoriteLocationsNestedGraphRoute>(
        startDestination = SearchFavoriteLocationRoute()
    ) {
        // The graph's start destination must be one of the children declared in this block, and
        // buildFavoriteLocationsGraph meets that by registering SearchFavoriteLocationRoute.
        buildFavoriteLocationsGraph(navController = navController)
    }
}

/**
 * Registers the language picker, the only place where onLanguageChanged reaches a screen; what
 * follows a change is decided by the caller of profileNavigation.
 */
private fun NavGraphBuilder.registerLanguage(
    navController: NavController,
    onLanguageChanged: () -> Unit
) {
    composable<LanguageRoute>(
        enterTransition = { enterLanguage() },
        exitTransition = { exitLanguage() },
        popEnterTransition = { popEnterLanguage() },
        popExitTransition = { popExitLanguage() }
    ) {
        LanguageScreen(
            viewModel = hiltViewModel(),
            navController = navController,
            onLanguageChanged = onLanguageChanged
        )
    }
}

/**
 * Registers the start screen, the only one that gets onStartDestinationNavigateUp and
 * onUserLoggedOut; these hand control to the caller of profileNavigation instead of to
 * navController.
 */
private fun NavGraphBuilder.registerProfile(
    navController: NavController,
    onStartDestinationNavigateUp: () -> Unit,
    onUserLoggedOut: () -> Unit
) {
    // exitTransition plays when another screen is pushed over Profile, and popExitTransition plays
    // when Profile itself is popped. For Profile to EditName the pair is exitProfile (fadeOut)
    // with enterEditName (fadeIn); on back it is exitEditName (fadeOutDelayed) with
    // popEnterProfile (fadeIn).
    composable<ProfileRoute>(
        enterTransition = { enterProfile() },
        exitTransition = { exitProfile() },
        popEnterTransition = { popEnterProfile() },
        popExitTransition = { popExitProfile() }
    ) {
        ProfileScreen(
            viewModel = hiltViewModel(),
            navController = navController,
            onStartDestinationNavigateUp = onStartDestinationNavigateUp,
            onUserLoggedOut = onUserLoggedOut
        )
    }
}

/**
 * Registers the nested graph's search screen. Its route can carry an Address, so the typeMap tells
 * the navigation library how to write that value into the back stack arguments and read it back
 * out.
 */
private fun NavGraphBuilder.registerSearchFavoriteLocation(navController: NavController) {
    // The map key is matched against the route property's declared type, nullability included, so
    // this Address? entry serves only a nullable address property.
    composable<SearchFavoriteLocationRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { enterSearchFavoriteLocation() },
        exitTransition = { exitSearchFavoriteLocation() },
        popEnterTransition = { popEnterSearchFavoriteLocation() },
        popExitTransition = { popExitSearchFavoriteLocation() }
    ) { backStackEntry ->
        val args: SearchFavoriteLocationRoute = backStackEntry.toRoute<SearchFavoriteLocationRoute>()
        // The creationCallback runs only when this entry's view model is first created. Later
        // recompositions decode args again but do not rebuild the view model.
        // preSetFavoriteAddressType is passed in as presetType.
        SearchFavoriteLocationScreen(
            viewModel = hiltViewModel(
                creationCallback = { factory: AddressSearchViewModel.Factory ->
                    factory.create(
                        address = args.address,
                        presetType = args.preSetFavoriteAddressType
                    )
                }
            ),
            navController = navController
        )
    }
}

/**
 * Registers the label step of the nested graph. Its typeMap key is the non-null Address, so it
 * serves only a non-null address property, unlike the Address? keys of the search and JallaTra
 * routes.
 */
private fun NavGraphBuilder.registerAddFavoriteLocationLabel(navController: NavController) {
    composable<AddFavoriteLocationLabelRoute>(
        typeMap = mapOf(typeOf<Address>() to addressNavType),
        enterTransition = { enterAddFavoriteLocationLabel() },
        exitTransition = { exitAddFavoriteLocationLabel() },
        popEnterTransition = { popEnterAddFavoriteLocationLabel() },
        popExitTransition = { popExitAddFavoriteLocationLabel() }
    ) { backStackEntry ->
        val args: AddFavoriteLocationLabelRoute = backStackEntry.toRoute<AddFavoriteLocationLabelRoute>()
        // The decoded address is the only input the label view model's factory receives.
        AddFavoriteLocationLabelScreen(
            viewModel = hiltViewModel(
                creationCallback = { factory: FavoriteLabelViewModel.Factory ->
                    factory.create(address = args.address)
                }
            ),
            navController = navController
        )
    }
}

/**
 * Registers JallaTra in the nested graph with the same nullable Address mapping as the search
 * screen.
 */
private fun NavGraphBuilder.registerJallaTra(navController: NavController) {
    composable<JallaTraRoute>(
        typeMap = mapOf(typeOf<Address?>() to addressNavType),
        enterTransition = { enterJallaTra() },
        exitTransition = { exitJallaTra() },
        popEnterTransition = { popEnterJallaTra() },
        popExitTransition = { popExitJallaTra() }
    ) { backStackEntry ->
        val args: JallaTraRoute = backStackEntry.toRoute<JallaTraRoute>()
        // The same two route fields as on the search screen go to a different factory: address
        // becomes requestedAddress and preSetFavoriteAddressType becomes presetLabel.
        JallaTraScreen(
            viewModel = hiltViewModel(
                creationCallback = { factory: FavoriteAddressViewModel.Factory ->
                    factory.create(
                        requestedAddress = args.address,
                        presetLabel = args.preSetFavoriteAddressType
                    )
                }
            ),
            navController = navController
        )
    }
}

/**
 * Registers the country code picker, which reuses its enter and exit functions for the pop slots,
 * as the email, name, password, SMS and picture screens also do.
 */
private fun NavGraphBuilder.registerCountryAreaCodes(navController: NavController) {
    composable<CountryAreaCodesScreenRoute>(
        enterTransition = { enterCountryAreaCodes() },
        exitTransition = { exitCountryAreaCodes() },
        popEnterTransition = { enterCountryAreaCodes() },
        popExitTransition = { exitCountryAreaCodes() }
    ) {
        CountryAreaCodesScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * exitEditEmail fills both exit slots, so the email editor leaves with fadeOutDelayed whether it
 * is covered or popped.
 */
private fun NavGraphBuilder.registerEditEmail(navController: NavController) {
    composable<EditEmailRoute>(
        enterTransition = { enterEditEmail() },
        exitTransition = { exitEditEmail() },
        popEnterTransition = { enterEditEmail() },
        popExitTransition = { exitEditEmail() }
    ) {
        EditEmailScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * The name editor has the same shape as the email editor: one enter function and one exit function
 * serve both the forward slots and the pop slots.
 */
private fun NavGraphBuilder.registerEditName(navController: NavController) {
    composable<EditNameRoute>(
        enterTransition = { enterEditName() },
        exitTransition = { exitEditName() },
        popEnterTransition = { enterEditName() },
        popExitTransition = { exitEditName() }
    ) {
        EditNameScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * The password editor follows the same pattern, with exitEditPassword covering both exit cases.
 */
private fun NavGraphBuilder.registerEditPassword(navController: NavController) {
    composable<EditPasswordRoute>(
        enterTransition = { enterEditPassword() },
        exitTransition = { exitEditPassword() },
        popEnterTransition = { enterEditPassword() },
        popExitTransition = { exitEditPassword() }
    ) {
        EditPasswordScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * Unlike the email, name and password editors, the phone editor has separate pop functions. It
 * leaves with fadeOut when another screen covers it and with fadeOutDelayed when it is popped.
 */
private fun NavGraphBuilder.registerEditPhoneNumber(navController: NavController) {
    composable<EditPhoneNumberRoute>(
        enterTransition = { enterEditPhoneNumber() },
        exitTransition = { exitEditPhoneNumber() },
        popEnterTransition = { popEnterEditPhoneNumber() },
        popExitTransition = { popExitEditPhoneNumber() }
    ) {
        EditPhoneNumberScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * The edit-profile screen splits its exits the same way: fadeOut when covered, fadeOutDelayed when
 * popped.
 */
private fun NavGraphBuilder.registerEditProfile(navController: NavController) {
    composable<EditProfileRoute>(
        enterTransition = { enterEditProfile() },
        exitTransition = { exitEditProfile() },
        popEnterTransition = { popEnterEditProfile() },
        popExitTransition = { popExitEditProfile() }
    ) {
        EditProfileScreen(
            viewModel = hiltViewModel(),
            navController = navController
        )
    }
}

/**
 * Registers the SMS code screen without a typeMap, so every SmsCodeScreenRoute property must be a
 * type the navigation library encodes without help.
 */
private fun NavGraphBuilder.registerSmsCodeScreen(navController: NavController) {
    composable<SmsCodeScreenRoute>(
        enterTransition = { enterSmsCodeScreen() },
        exitTransition = { exitSmsCodeScreen() },
        popEnterTransition = { enterSmsCodeScreen() },
        popExitTransition = { exitSmsCodeScreen() }
    ) { backStackEntry ->
        val args: SmsCodeScreenRoute = backStackEntry.toRoute<SmsCodeScreenRoute>()
        // Four route fields go to the factory. isNewUser is passed on as isActivation, and the
        // phone parts keep their meaning under shorter names.
        SmsCodeScreen(
            viewModel = hiltViewModel(
                creationCallback = { factory: SmsCodeViewModel.Factory ->
                    factory.create(
                        countryCode = args.phoneCountryCode,
                        areaCode = args.phoneAreaCode,
                        phoneNumber = args.phoneNumber,
                        isActivation = args.isNewUser
                    )
                }
            ),
            navController = navController
        )
    }
}

/**
 * Adds every top-level destination to the graph under construction. Only Profile and Language
 * receive the callbacks; all the others get just navController.
 */
private fun NavGraphBuilder.registerNavHostGraph(
    navController: NavController,
    onStartDestinationNavigateUp: () -> Unit,
    onUserLoggedOut: () -> Unit,
    onLanguageChanged: () -> Unit,
) {
    registerProfile(
        navController = navController,
        onStartDestinationNavigateUp = onStartDestinationNavigateUp,
        onUserLoggedOut = onUserLoggedOut
    )
    registerLanguage(
        navController = navController,
        onLanguageChanged = onLanguageChanged
    )
    registerEditProfile(navController = navController)
    registerEditName(navController = navController)
    registerEditEmail(navController = navController)
    registerEditPassword(navController = navController)
    registerEditPhoneNumber(navController = navController)
    registerSmsCodeScreen(navController = navController)
    registerCountryAreaCodes(navController = navController)
    registerEditProfilePicture(navController = navController)
    // The favorite-location screens enter the host only through this nested graph, never as
    // top-level destinations.
    registerFavoriteLocationsNestedGraph(navController = navController)
}

/**
 * The public entry point. It has no modifier parameter, so profileNavHost always runs with its
 * default Modifier.
 */
@Composable
fun profileNavigation(
    navController: NavHostController,
    onStartDestinationNavigateUp: () -> Unit,
    onUserLoggedOut: () -> Unit,
    onLanguageChanged: () -> Unit,
) {
    profileNavHost(
        navController = navController,
        onStartDestinationNavigateUp = onStartDestinationNavigateUp,
        onUserLoggedOut = onUserLoggedOut,
        onLanguageChanged = onLanguageChanged
    )
}

/**
 * The NavHostController comes from the caller, so it outlives recompositions of this function, and
 * any code that holds it navigates the same back stack.
 */
@Composable
private fun profileNavHost(
    navController: NavHostController,
    onStartDestinationNavigateUp: () -> Unit,
    onUserLoggedOut: () -> Unit,
    onLanguageChanged: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With ProfileRoute.INSTANCE as the start destination, a fresh back stack begins on the
    // profile screen.
    NavHost(
        navController = navController,
        startDestination = ProfileRoute.INSTANCE,
        modifier = modifier
    ) {
        registerNavHostGraph(
            navController = navController,
            onStartDestinationNavigateUp = onStartDestinationNavigateUp,
            onUserLoggedOut = onUserLoggedOut,
            onLanguageChanged = onLanguageChanged
        )
    }
}

/**
 * Registers the nested graph's children. SearchFavoriteLocationRoute must stay among them because
 * registerFavoriteLocationsNestedGraph names it as the start destination.
 */
private fun NavGraphBuilder.buildFavoriteLocationsGraph(navController: NavController) {
    registerSearchFavoriteLocation(navController = navController)
    registerJallaTra(navController = navController)
    registerAddFavoriteLocationLabel(navController = navController)
}

/**
 * These helpers take AnimatedContentTransitionScope<NavBackStackEntry> as their receiver, so they
 * can only be called inside the transition lambdas of composable, which supply that scope.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSearchFavoriteLocation(): EnterTransition {
    return fadeIn()
}

/**
 * Every exit below returns either fadeOut or fadeOutDelayed. Every enter returns fadeIn from
 * navigation.common with this scope.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitEditEmail(): ExitTransition {
    // Serves both the exitTransition and the popExitTransition of the email editor.
    return fadeOutDelayed()
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterEditEmail(): EnterTransition {
    return fadeIn()
}

/**
 * Serves both exit slots of the name editor.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitEditName(): ExitTransition {
    return fadeOutDelayed()
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterEditName(): EnterTransition {
    return fadeIn()
}

/**
 * Runs when the edit-profile screen is shown again after a screen above it is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterEditProfile(): EnterTransition {
    return fadeIn()
}

/**
 * The pop exit uses fadeOutDelayed, while the forward exit, exitEditProfile, uses plain fadeOut.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitEditProfile(): ExitTransition {
    return fadeOutDelayed()
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitEditProfile(): ExitTransition {
    return fadeOut()
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterEditProfile(): EnterTransition {
    return fadeIn()
}

/**
 * Runs when the language picker is shown again after a screen above it is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterLanguage(): EnterTransition {
    return fadeIn()
}

/**
 * Serves both the enterTransition and the popEnterTransition of the profile-picture editor.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterEditProfilePicture(): EnterTransition {
    return fadeIn()
}

/**
 * Serves both exit slots of the profile-picture editor.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitEditProfilePicture(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Plays when the language picker itself is popped; when it is covered, exitLanguage plays instead.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitLanguage(): ExitTransition {
    return fadeOutDelayed()
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterLanguage(): EnterTransition {
    return fadeIn()
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitLanguage(): ExitTransition {
    return fadeOut()
}

/**
 * Plays when Profile is first shown as the start destination, and again whenever something
 * navigates forward to it.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterProfile(): EnterTransition {
    return fadeIn()
}

/**
 * Plays while a screen such as EditName is pushed over Profile.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitProfile(): ExitTransition {
    return fadeOut()
}

/**
 * Plays when a screen above Profile is popped and Profile shows again.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterProfile(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when Profile itself is popped off the stack.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitProfile(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Plays when a screen inside the nested graph, such as JallaTra or the label step, is pushed over
 * the search screen.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSearchFavoriteLocation(): ExitTransition {
    return fadeOut()
}

/**
 * Runs when the search screen shows again after a screen above it is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterSearchFavoriteLocation(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when the search screen is popped, for example on a back press from the nested graph's
 * start destination.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitSearchFavoriteLocation(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Entry animation for the label step of the nested graph.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterAddFavoriteLocationLabel(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when a screen is pushed over the label step.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitAddFavoriteLocationLabel(): ExitTransition {
    return fadeOut()
}

/**
 * Runs when the label step shows again after a screen above it is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterAddFavoriteLocationLabel(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when the label step itself is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitAddFavoriteLocationLabel(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Serves both exit slots of the SMS code screen.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSmsCodeScreen(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Serves both enter slots of the SMS code screen.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSmsCodeScreen(): EnterTransition {
    return fadeIn()
}

/**
 * Entry animation for JallaTra.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterJallaTra(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when a screen is pushed over JallaTra.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitJallaTra(): ExitTransition {
    return fadeOut()
}

/**
 * Runs when JallaTra shows again after a screen above it is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterJallaTra(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when JallaTra itself is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitJallaTra(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Serves both exit slots of the country code picker.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitCountryAreaCodes(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Serves both enter slots of the country code picker.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterCountryAreaCodes(): EnterTransition {
    return fadeIn()
}

/**
 * Serves both exit slots of the password editor.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitEditPassword(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Serves both enter slots of the password editor.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterEditPassword(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when the phone editor itself is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitEditPhoneNumber(): ExitTransition {
    return fadeOutDelayed()
}

/**
 * Runs when the phone editor shows again after a screen above it is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterEditPhoneNumber(): EnterTransition {
    return fadeIn()
}

/**
 * Plays when another screen is pushed over the phone editor.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitEditPhoneNumber(): ExitTransition {
    return fadeOut()
}

/**
 * Entry animation for the phone editor on forward navigation.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterEditPhoneNumber(): EnterTransition {
    return fadeIn()
}
