/*
 * Lays out the location rationale screen below a network status banner, reading state from the
 * view model and passing the navigation callbacks on to LocationRationaleScreen. A disconnect
 * shows the banner at once. After reconnecting, a banner that is still showing switches to the
 * restored message and hides three seconds later.
 */
package app.location.permission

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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.DialogText
import app.ui.listitems.StarSurface
import app.ui.listitems.BannerType
import app.ui.listitems.SystemBanner
import app.ui.listitems.SystemBannerModel
import kotlinx.coroutines.delay
import ro.weldanix.ui.location_rationale.LocationRationaleState
import app.network.NetworkState
import ui.theme.ContentHost

@Composable
fun LocationRationaleContent(
    viewModel: LocationPermissionViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToMain: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops tracking the view model in the background.
    val uiState: LocationRationaleState by viewModel.uiState.collectAsStateWithLifecycle()
    var isBannerVisible by remember { mutableStateOf(false) }

    // Keyed on the network state, so a new state cancels the running effect; a pending hide is
    // dropped if the connection falls again within three seconds.
    LaunchedEffect(uiState.networkState) {
        when (uiState.networkState) {
            NetworkState.DISCONNECTED -> isBannerVisible = true
            NetworkState.CONNECTED -> {
                // Visibility is never set true here, so the restored message appears only if the
                // banner is still up from a disconnect.
                delay(3000L)
                isBannerVisible = false
            }
        }
    }

    // Rebuilt on every recomposition, so the banner's text and colors follow the current state;
    // only the connected model has a close icon.
    val networkIsConnected = when (uiState.networkState) {
        NetworkState.CONNECTED -> SystemBannerModel(
            systemBannerType = BannerType.Positive,
            leadingIcon = Icons.Filled.CheckCircle,
            text = DialogText.ResourceText(ro.weldanix.R.string.system_banner_connection_restored),
            trailingIcon = Icons.Outlined.Close,
        )
        NetworkState.DISCONNECTED -> SystemBannerModel(
            systemBannerType = BannerType.Negative,
            leadingIcon = Icons.Outlined.WifiOff,
            text = DialogText.ResourceText(ro.weldanix.R.string.system_banner_no_internet_connection)
        )
    }

    ContentHost {
        StarSurface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Dismissing hides the banner until the next disconnect turns it back on.
                SystemBanner(
                    visible = isBannerVisible,
                    systemBannerModel = networkIsConnected,
                    onEvent = { isBannerVisible = false }
                )
                LocationRationaleScreen(
                    viewModel = viewModel,
                    navigateToMain = onNavigateToMain,
                    navigateUp = onNavigateUp
                )
            }
        }
    }
}
