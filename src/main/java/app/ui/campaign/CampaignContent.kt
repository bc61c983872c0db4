/*
 * Renders the campaign screen below a connectivity banner. The banner's visibility and look follow
 * the network state collected from CampaignViewModel. On each recomposition the collected state
 * drives a LaunchedEffect that toggles a local visibility flag, and it also picks a banner model.
 * The banner sits above CampaignScreen in a Column, and both close callbacks go straight to
 * CampaignScreen.
 */
package app.ui.campaign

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.DialogText
import app.network.NetworkState
import app.ui.listitems.StarSurface
import app.ui.listitems.BannerType
import app.ui.listitems.SystemBanner
import app.ui.listitems.SystemBannerModel
import kotlinx.coroutines.delay
import ro.weldanix.R
import ui.theme.ContentHost

@Composable
fun CampaignContent(
    viewModel: CampaignViewModel,
    onMandatoryCampaignClosed: () -> Unit,
    onOptionalCampaignClosed: () -> Unit
) {
    // Collection follows the lifecycle, so state is only read while the host is at least started.
    val localState = viewModel.campaignStateFlow.collectAsStateWithLifecycle()
    // The flag is local to this composable and starts hidden, so a first CONNECTED value never
    // shows the banner.
    val isSystemBannerShown = remember { mutableStateOf(false) }

    // Show the banner while offline; hide it a few seconds after the connection is back
    LaunchedEffect(localState.value.networkState) {
        when (localState.value.networkState) {
            NetworkState.CONNECTED -> {
                // A new key cancels this delay, so dropping offline again within the 3000 ms keeps
                // the banner shown instead of letting the old hide run.
                delay(3000L)
                isSystemBannerShown.value = false
            }
            NetworkState.DISCONNECTED -> {
                isSystemBannerShown.value = true
            }
        }
    }

    // The model comes from the current state rather than the flag. On reconnect the visible banner
    // switches to the positive text at once and stays about 3 s before hiding.
    val systemBannerModel = when (localState.value.networkState) {
        NetworkState.CONNECTED -> {
            // Only this model passes a fourth, positional argument, the Close icon.
            SystemBannerModel(
                systemBannerType = BannerType.Positive,
                leadingIcon = Icons.Filled.CheckCircle,
                text = DialogText.ResourceText(R.string.common_your_connection_back_online),
                Icons.Outlined.Close
            )
        }
        NetworkState.DISCONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Negative,
                leadingIcon = Icons.Outlined.WifiOff,
                text = DialogText.ResourceText(R.string.common_no_internet_connection)
            )
        }
    }

    ContentHost {
        StarSurface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Any event from the banner hides it, whether the connection is back or still
                // down.
                SystemBanner(
                    visible = isSystemBannerShown.value,
                    systemBannerModel = systemBannerModel,
                    onEvent = {
                        isSystemBannerShown.value = false
                    }
                )

                CampaignScreen(
                    viewModel = viewModel,
                    onMandatoryCampaignClosed = onMandatoryCampaignClosed,
                    onOptionalCampaignClosed = onOptionalCampaignClosed
                )
            }
        }
    }
}
