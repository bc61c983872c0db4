/*
 * Turns updates from NetworkStateInteractor into a UI StateFlow. The init block starts collecting
 * the interactor's non-null states into a private MutableStateFlow, and uiState maps each value to
 * an AuthenticationState. The lifecycle owner must call onResume and onPause so the interactor is
 * registered and unregistered. Collection itself lasts as long as viewModelScope.
 */
package app.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkState
import app.network.NetworkStateInteractor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AuthenticationOptionsViewModel2(
    private val networkStateInteractor: NetworkStateInteractor
) : ViewModel() {

    /**
     * Null means no state has arrived yet, and it is filtered out before it reaches uiState.
     */
    private val networkState: MutableStateFlow<NetworkState?> = MutableStateFlow(null)

    /**
     * Until the first non-null state, subscribers see the default AuthenticationState().
     * WhileSubscribed(0L) stops the upstream as soon as the last subscriber leaves, and a later
     * subscriber gets the held value again.
     */
    val uiState: StateFlow<AuthenticationState> = networkState.asStateFlow()
        .filterNotNull()
        .map { networkState ->
            AuthenticationState(networkState)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0L),
            initialValue = AuthenticationState()
        )

    init {
        observeNetworkState()
    }

    private fun observeNetworkState() {
        viewModelScope.launch {
            networkStateInteractor.networkState().filterNotNull().collect(NetworkStateCollector())
        }
    }

    private fun stopListening() {
        networkStateInteractor.unregister()
    }

    private fun startListening() {
        networkStateInteractor.register()
    }

    fun onPause() {
        stopListening()
    }

    fun onResume() {
        startListening()
    }

    /**
     * Writes each emitted state into networkState. MutableStateFlow drops a value equal to the
     * current one.
     */
    private inner class NetworkStateCollector : FlowCollector<NetworkState> {
        override suspend fun emit(value: NetworkState) {
            networkState.value = value
        }
    }
}
