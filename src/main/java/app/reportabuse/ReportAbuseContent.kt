/*
 * Renders the report abuse screen under a connectivity banner, reading network state from the view
 * model's state flow. The banner's look follows the current network state. A separately remembered
 * flag decides whether the banner shows; a keyed effect sets it, and the banner's own dismiss
 * event clears it.
 */
package app.reportabuse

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
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.delay

import ro.weldanix.R
import ro.weldanix.ui.report_abuse.ReportAbuseState

import app.network.NetworkState

import app.analytics.DialogText

import app.ui.listitems.BannerType
import app.ui.listitems.SystemBanner
import app.ui.listitems.SystemBannerModel
import app.ui.listitems.StarSurface

import ui.theme.ContentHost

@Composable
fun ReportAbuseContent(
    viewModel: ReportAbuseViewModel,
    onNavigateUp: () -> Unit
) {
    // Collection follows the lifecycle, so updates pause while the screen is not at least started.
    val state: State<ReportAbuseState> = viewModel.state.collectAsStateWithLifecycle()
    // Starting false means no banner on first show when already connected, since that effect run
    // only waits and then writes false.
    var reloadConnectivity: Boolean by remember { mutableStateOf(false) }


    // Shows the banner while offline and hides it 3 s after the connection is back.
    LaunchedEffect(
        state.value.networkState
    ) {
        reloadConnectivity = when (state.value.networkState) {
            NetworkState.CONNECTED -> {
                // The effect is keyed on network state, so a disconnect within these 3000 ms
                // cancels the wait and the stale false never overwrites the new true.
                delay(3000L)
                false
            }

            NetworkState.DISCONNECTED -> {
                true
            }
        }
    }

    // Only the connected banner gets a close icon; the lost-connection banner has none.
    val model: SystemBannerModel = when (state.value.networkState) {
        NetworkState.CONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Positive,
                leadingIcon = Icons.Filled.CheckCircle,
                text = DialogText.ResourceText(R.string.connectivity_connected),
                trailingIcon = Icons.Outlined.Close
            )
        }

        NetworkState.DISCONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Negative,
                leadingIcon = Icons.Outlined.WifiOff,
                text = DialogText.ResourceText(R.string.connectivity_lost)
            )
        }
    }

    // Render the screen content
    ContentHost {
        StarSurface(
            modifier = Modifier
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Dismissing hides the banner until the next network state change reruns the
                // effect, even while still offline.
                SystemBanner(
                    visible = reloadConnectivity,
                    systemBannerModel = model,
                    onEvent = {
                        reloadConnectivity = false
                    },
                )

                // Render the screen content
                ReportAbuseScreen(
                    viewModel = viewModel,
                    onNavigateUp = onNavigateUp
                )

            }
        }
    }
}
