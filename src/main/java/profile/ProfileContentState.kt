package profile

import app.network.NetworkState

/**
 * Indicates the network state of the app.
 */
data class ProfileContentState(
    val networkState: NetworkState = NetworkState.CONNECTED,
)
