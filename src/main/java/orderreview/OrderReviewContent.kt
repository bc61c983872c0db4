/*
 * Shows the order review screen under a banner that follows the network state from the view model.
 * A keyed effect sets a local visibility flag: losing the connection shows the banner at once, and
 * regaining it hides the banner after a delay. The banner's look is rebuilt on each recomposition
 * from the same state.
 */
package orderreview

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.DialogText
import app.ui.listitems.BannerType
import app.ui.listitems.SystemBanner
import app.ui.listitems.SystemBannerModel
import app.ui.listitems.StarSurface
import app.network.NetworkState
import kotlinx.coroutines.delay
import ro.weldanix.R
import ui.theme.ContentHost

/**
 * Shows the order review screen below a connectivity [SystemBanner].
 * After the connection comes back, the banner hides itself after 3 seconds.
 */
@Composable
fun OrderReviewContent(viewModel: OrderReviewViewModel, onNavigateUp: () -> Unit) {
    // Collection pauses while the lifecycle is below started, so network changes are picked up
    // again on resume.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Starts hidden, so a screen that opens while already connected never shows the back-online
    // banner.
    val showBanner = remember { mutableStateOf(false) }

    // Keyed on the network state, so each change cancels the running effect: losing the connection
    // during the 3-second wait drops the pending hide and shows the lost banner instead.
    LaunchedEffect(state.networkState) {
        showBanner.value = when (state.networkState) {
            NetworkState.CONNECTED -> {
                delay(3000)
                false
            }
            NetworkState.DISCONNECTED -> true
        }
    }

    // Both whens are used as expressions and must stay exhaustive, so a new NetworkState value
    // will not compile until it is handled here and in the effect above.
    val bannerModel: SystemBannerModel = when (state.networkState) {
        NetworkState.CONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Positive,
                text = DialogText.ResourceText(R.string.store_connectivity_back_online),
                leadingIcon = Icons.Filled.CheckCircle,
                trailingIcon = Icons.Outlined.Close,
            )
        }
        NetworkState.DISCONNECTED -> {
            SystemBannerModel(
                systemBannerType = BannerType.Negative,
                text = DialogText.ResourceText(R.string.store_connectivity_lost),
                leadingIcon = Icons.Outlined.WifiOff,
            )
        }
    }

    ContentHost(contentBuilder = {
        StarSurface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Any banner event hides it, even before the timed hide has run.
                SystemBanner(
                    visible = showBanner.value,
                    systemBannerModel = bannerModel,
                    onEvent = { showBanner.value = false },
                )

                OrderReviewScreen(
                    viewModel = hiltViewModel(),
                    navigateBack = onNavigateUp
                )
            }
        }
    })
}
