/*
 * Holds the network state the search screen shows, which defaults to CONNECTED.
 */
package app.search

import app.network.NetworkState

data class SearchContentState(
    val networkState: NetworkState = NetworkState.CONNECTED
)
