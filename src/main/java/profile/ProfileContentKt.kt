/*
 * Builds the profile screen's Compose UI. It shows a connectivity banner above the profile
 * navigation graph, or, while the current destination has JallaTraRoute, a fading map toolbar that
 * carries the same banner model. Banner visibility is one remembered MutableState, reached through
 * the private extensions at the end. A LaunchedEffect keyed on the network state drives it: a
 * disconnect shows it at once, and reconnecting hides it after a delay. The navigation callbacks
 * end or restart activities: finishing on navigate-up, moving to authentication on logout, and on
 * a language change relaunching MainActivity in a cleared task and exiting the process.
 */
package profile

import android.app.Activity
import android.content.Intent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState

import app.analytics.DialogText
import app.network.NetworkState
import app.ui.listitems.BannerType
import app.ui.listitems.MapToolbar
import app.ui.listitems.SystemBanner
import app.ui.listitems.SystemBannerModel
import app.ui.listitems.StarSurface

import kotlin.system.exitProcess

import kotlinx.coroutines.delay

import profile.navigation.profileNavigation

import ro.weldanix.R
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.profile.ProfileActivity

import ui.theme.ContentHost

@Composable
fun ProfileContent(
    profileContentState: ProfileContentState,
    navController: NavHostController
) {
    // The cast throws ClassCastException if this runs in any other context; the activity is needed
    // for the finish, setResult and startActivity calls in the navigation callbacks.
    val activity = LocalContext.current as ProfileActivity

    // Reading the back stack through currentBackStackEntryAsState recomposes this function on each
    // navigation; with no entry yet the chain yields null, so the result is false and the banner
    // branch is used.
    val isOnJallaTra: Boolean = activity.currentBackStackEntry(
        navController.currentBackStackEntryAsState()
    )?.destination?.hasRoute(JallaTraRoute::class) ?: false

    // Time before the "connection restored" banner is hidden
    val delay: Long = 3000

    // remember keeps this single state across recompositions; it starts false, so no banner shows
    // until the network state is first seen as DISCONNECTED.
    val banner = remember { activity.bannerVisible() }

    // Because the effect is keyed on the network state, each change cancels the running coroutine
    // and starts a new one, so a disconnect during the 3000 ms wait cancels the pending hide.
    LaunchedEffect(
        key1 = profileContentState.networkState
    ) {
        when (profileContentState.networkState) {
            NetworkState.CONNECTED -> {
                // Calls kotlinx.coroutines.delay with the local Long named delay; it suspends
                // without blocking, e.g. reconnecting at time t keeps the banner until about t +
                // 3000 ms unless the user closes it first.
                delay(delay)
                activity.run { banner.updateBannerVisible(false) }
            }

            NetworkState.DISCONNECTED -> {
                activity.run { banner.updateBannerVisible(true) }
            }
        }
    }

    // This is rebuilt on every recomposition to match the current network state. Only the
    // CONNECTED banner has a trailingIcon, so only that one offers a close action.
    val systemBannerModel = when (profileContentState.networkState) {
        // Visibility is still true from the disconnect when this case is reached, so the same
        // banner swaps to this positive message and stays for the delay.
        NetworkState.CONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Positive,
                leadingIcon = Icons.Filled.CheckCircle,
                text = DialogText.ResourceText(R.string.app_connection_restored_message),
                trailingIcon = Icons.Outlined.Close
            )
        }

        // This banner stays until the effect sees CONNECTED and its delay ends, unless
        // SystemBanner sends an event.
        NetworkState.DISCONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Negative,
                leadingIcon = Icons.Outlined.WifiOff,
                text = DialogText.ResourceText(R.string.app_connection_missing_message)
            )
        }
    }

    ContentHost {
        StarSurface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The banner sits above the navigation content in this Column, so when it
                        // is visible it pushes that content down.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Shows SystemBanner on everything but the choose-on-map screen
                            if (!isOnJallaTra) {
                                // Any event from SystemBanner sets the shared state to false,
                                // which also hides the banner inside MapToolbar.
                                SystemBanner(
                                    visible = activity.run { banner.bannerVisible() },
                                    systemBannerModel = systemBannerModel,
                                    onEvent = {
                                        activity.run {
                                            banner.updateBannerVisible(false)
                                        }
                                    }
                                )
                            }

                            // Setting RESULT_OK with the activity's own launching intent before
                            // finish returns that intent as result data to the caller once
                            // authentication has been started.
                            profileNavigation(
                                navController = navController,
                                onStartDestinationNavigateUp = {
                                    activity.finish()
                                },
                                onUserLoggedOut = {

                                    val authenticationIntent = AuthenticationActivity
                                        .createIntent(activity)
                                    activity.startActivity(authenticationIntent)
                                    activity.setResult(
                                        Activity.RESULT_OK,
                                        activity.intent
                                    )
                                    activity.finish()
                                },
                                onLanguageChanged = {
                                    activity.finishAffinity()

                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    activity.startActivity(intent)
                                    activity.finish()
                                    exitProcess(0)
                                }
                            )
                        }
                    }

                    // Drawn after the first Box in the same parent, this full-size Box layers the
                    // toolbar over the navigation content instead of pushing it down.
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Shows the map toolbar on the choose-on-map screen
                        AnimatedVisibility(
                            visible = isOnJallaTra,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // Popping the back stack leaves the map screen, which turns
                            // isOnJallaTra false, fades this toolbar out and brings back the
                            // column banner.
                            MapToolbar(
                                modifier = Modifier.align(Alignment.TopCenter),
                                visible = activity.run { banner.bannerVisible() },
                                systemBannerModel = systemBannerModel,
                                onLeadingContentClick = {
                                    navController.popBackStack()
                                },
                                onSystemBannerTrailingIconClick = {
                                    activity.run {
                                        banner.updateBannerVisible(false)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Each call returns a new state that starts hidden; ProfileContent wraps the call in remember so
 * the same instance survives recompositions.
 */
private fun Activity.bannerVisible(): MutableState<Boolean> =
    mutableStateOf(false)

/**
 * Reading value during composition subscribes the caller, so a later write recomposes both the
 * banner and the toolbar.
 */
private fun MutableState<Boolean>.bannerVisible(): Boolean =
    value

/**
 * Writes from the effect and from click handlers go to the same remembered instance, which makes
 * the last write win.
 */
private fun MutableState<Boolean>.updateBannerVisible(value: Boolean) {
    this.value = value
}

/**
 * Returns the State's current value, null when the back stack has no entry, and the caller handles
 * that with safe calls.
 */
@Composable
private fun Activity.currentBackStackEntry(it: State<NavBackStackEntry?>) =
    it.value
