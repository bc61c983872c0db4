/*
 * Authentication network state, which defaults to connected.
 */
package app.authentication

import app.network.NetworkState

data class AuthenticationState(
    val networkState: NetworkState = NetworkState.CONNECTED,
)
