package ro.weldanix.ui.campaign

import androidx.compose.runtime.Stable
import app.network.NetworkState
import app.ui.listitems.UiState
import ro.weldanix.base.domain.model.Campaign

/**
 * Defaults describe a connected screen with an empty optional campaign until the stored one is
 * read.
 */
@Stable
data class CampaignState(
    val networkState: NetworkState = NetworkState.CONNECTED,
    val campaign: Campaign = Campaign(),
) : UiState
