/*
 * Renders the authentication screen: a network-status banner above the authentication navigation
 * graph, inside the app's theme host and a full-size surface. A local flag, driven by the network
 * state in the given AuthenticationState, controls whether the banner shows. A disconnect shows it
 * at once, a reconnect hides it after three seconds, and the user can dismiss it sooner. When
 * navigation signals it is done, the hosting activity opens MainActivity and finishes itself.
 */
package app.authentication

import androidx.compose.foundation.layout.Arrangement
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
import app.analytics.DialogText
import app.ui.listitems.BannerType
import app.ui.listitems.SystemBanner
import app.ui.listitems.SystemBannerModel
import app.ui.listitems.StarSurface
import kotlinx.coroutines.delay
import navigation.AuthenticationNavigation
import ro.weldanix.R
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity
import ui.theme.ContentHost
import androidx.navigation.compose.rememberNavController
import app.network.NetworkState

@Composable
fun AuthenticationContent(authenticationState: AuthenticationState) {

    // The cast throws if this composable is hosted by any context other than
    // AuthenticationActivity, which it needs to start MainActivity and finish.
    val activity = LocalContext.current as AuthenticationActivity
    val navController = rememberNavController()

    // The flag survives recompositions only and starts false, so nothing shows until a disconnect
    // sets it.
    var networkCheckPopup: Boolean by remember { mutableStateOf(false) }

    // Keyed on the network state, so each change cancels the running effect and starts a new one;
    // a disconnect during the three-second wait cancels the pending hide.
    LaunchedEffect(key1 = authenticationState.networkState){
        when(authenticationState.networkState){
            NetworkState.CONNECTED -> {
                // The positive banner stays up for 3,000 ms after reconnecting; on a first
                // composition already connected, the flag is false anyway.
                delay(3_000)
                networkCheckPopup = false
            }
            NetworkState.DISCONNECTED -> networkCheckPopup = true
        }
    }

    // Recomputed on every recomposition from the current state; only the connected model carries a
    // trailing close icon.
    val onlineBannerModel: SystemBannerModel =
        when (authenticationState.networkState) {
            NetworkState.CONNECTED -> {
                SystemBannerModel(
                    systemBannerType = BannerType.Positive,
                    leadingIcon = Icons.Filled.CheckCircle,
                    text = DialogText.ResourceText(resId = R.string.online),
                    trailingIcon = Icons.Outlined.Close
                )
            }
            NetworkState.DISCONNECTED -> {
                SystemBannerModel(
                    systemBannerType = BannerType.Negative,
                    leadingIcon = Icons.Outlined.WifiOff,
                    text = DialogText.ResourceText(resId = R.string.offline)
                )
            }
        }

    ContentHost {
        StarSurface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SystemBanner(
                    visible = networkCheckPopup,
                    systemBannerModel = onlineBannerModel,
                    onEvent = {
                    networkCheckPopup = false
                })
                AuthenticationNavigation(
                    navController = navController,
                    navigateToWhereToScreen = {
                        activity.startActivity(
                            MainActivity.createIntent(context = activity)
                        )
                        activity.finish()
                    }
                )
            }
        }
    }

}
