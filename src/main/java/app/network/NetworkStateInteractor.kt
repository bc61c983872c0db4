/*
 * register seeds the flow with a one-off reading of the active network, then lets a
 * default-network callback keep it current. unregister removes the callback but leaves the last
 * value in the flow. The registered flag, under @Synchronized, makes repeated calls harmless. This
 * matters because ConnectivityManager throws when one callback is registered twice or is
 * unregistered while not registered.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the device's default network through ConnectivityManager while registered. The flow
 * holds null until the first register().
 */
class NetworkStateInteractor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val state = MutableStateFlow<NetworkState?>(null)

    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            state.value = NetworkState.CONNECTED
        }

        override fun onLost(network: Network) {
            // On loss the state is read again instead of being set to DISCONNECTED, since another
            // network may still give internet access.
            state.value = currentState()
        }

        override fun onUnavailable() {
            state.value = NetworkState.DISCONNECTED
        }
    }

    fun networkState(): StateFlow<NetworkState?> = state.asStateFlow()

    @Synchronized
    fun register() {
        if (registered) return
        // Seeding before registering moves the flow off null even when no callback fires, for
        // example when there is no network at all.
        state.value = currentState()
        connectivityManager.registerDefaultNetworkCallback(callback)
        registered = true
    }

    @Synchronized
    fun unregister() {
        if (!registered) return
        connectivityManager.unregisterNetworkCallback(callback)
        registered = false
    }

    private fun currentState(): NetworkState {
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
        // The state is CONNECTED only when an active network exists and reports the internet
        // capability. No active network, or no capabilities, both give DISCONNECTED.
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            NetworkState.CONNECTED
        } else {
            NetworkState.DISCONNECTED
        }
    }
}
