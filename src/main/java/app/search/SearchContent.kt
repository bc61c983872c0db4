/*
 * Hosts the search screen's navigation graph inside a themed surface and reports connectivity
 * changes in a system banner. The network state feeds two things: a LaunchedEffect that controls
 * whether the banner is visible, and a `when` that picks the banner's content. The current
 * back-stack destination decides where the banner appears. Off the JallaTra routes it sits inline
 * above the navigation content; on them it moves into a map toolbar overlay. Navigation callbacks
 * close the hosting activity, optionally reporting RESULT_OK.
 */
package app.search

import android.app.Activity.RESULT_OK
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import kotlinx.coroutines.delay
import ro.weldanix.R
import ro.weldanix.navigation.JallaTraFromSearchRoute
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.ui.search.SearchActivity
import search.navigation.SearchNavigation
import ui.theme.ContentHost

@Composable
fun SearchContent(
    searchContentState: SearchContentState,
    navController: NavHostController,
) {
    // This cast throws ClassCastException unless the composable is hosted by SearchActivity.
    val activity = LocalContext.current as SearchActivity

    val backStackEntry by navController.currentBackStackEntryAsState()
    val destination = backStackEntry?.destination
    // The destination is null before the graph has an entry, and that case counts as not JallaTra.
    val isJallaTra = destination != null && (
        destination.hasRoute(JallaTraRoute::class) ||
            destination.hasRoute(JallaTraFromSearchRoute::class)
        )

    // The flag survives recomposition and is shared by the inline banner and the toolbar, so
    // dismissing the banner in either place hides it in both.
    var networkErrorVisible by remember { mutableStateOf(false) }

    // The effect restarts on every network change, which cancels any pending delay. Example: a
    // disconnect shows the banner; a reconnect keeps the positive banner up for 3 seconds and then
    // hides it. If the connection drops again within those 3 seconds, the hide is cancelled.
    // Starting out connected never shows the banner.
    LaunchedEffect(searchContentState.networkState) {
        if (searchContentState.networkState == NetworkState.CONNECTED) {
            delay(3000L)
            networkErrorVisible = false
        } else {
            networkErrorVisible = true
        }
    }

    // Only the connected model carries a trailing close icon.
    val systemBannerModel = when (searchContentState.networkState) {
        NetworkState.CONNECTED -> SystemBannerModel(
            BannerType.Positive,
            Icons.Filled.CheckCircle,
            DialogText.ResourceText(R.string.internet_connection_restored),
            Icons.Outlined.Close,
        )

        NetworkState.DISCONNECTED -> SystemBannerModel(
            BannerType.Negative,
            Icons.Outlined.WifiOff,
            DialogText.ResourceText(R.string.internet_connection_disconnected),
        )
    }

    ContentHost {
        StarSurface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                Box {
                    Column {
                        // On the JallaTra routes this banner is skipped, because MapToolbar shows
                        // the same state there. This keeps the banner from appearing twice.
                        if (!isJallaTra) {
                            SystemBanner(
                                visible = networkErrorVisible,
                                systemBannerModel = systemBannerModel,
                                onEvent = { networkErrorVisible = false },
                            )
                        }

                        // A plain up navigation finishes with no result set. Finishing with a
                        // result hands back the activity's own launching intent as the data.
                        SearchNavigation(
                            navController = navController,
                            onNavigateUp = { activity.finish() },
                            onNavigateUpWithResult = {
                                activity.setResult(RESULT_OK, activity.intent)
                                activity.finish()
                            },
                        )
                    }
                }

                // This Box is drawn after the content Box, so it overlays the navigation content.
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    AnimatedVisibility(
                        visible = isJallaTra,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // The leading click pops the back stack instead of finishing the activity.
                        MapToolbar(
                            modifier = Modifier
                                .align(Alignment.TopCenter),
                            visible = networkErrorVisible,
                            systemBannerModel = systemBannerModel,
                            onLeadingContentClick = { navController.popBackStack() },
                            onSystemBannerTrailingIconClick = { networkErrorVisible = false },
                        )
                    }
                }
            }
        }
    }
}
