package profile

import app.network.NetworkState
import app.network.NetworkStateInteractor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Keeps the latest non-null NetworkState from the interactor and exposes it as
 * ProfileContentState; the interactor's register and unregister are driven from outside.
 */
class NetworkStateViewModel(
    private val networkStateInteractor: NetworkStateInteractor
) : ViewModel() {

    /**
     * Starts as null so no state is shown before the interactor emits its first value.
     */
    private val mutableState = MutableStateFlow<NetworkState?>(null)

    /**
     * Nulls are dropped, so subscribers see ProfileContentState() until the first real state
     * arrives; sharing stops when the last subscriber leaves.
     */
    val uiState: StateFlow<ProfileContentState> = mutableState.asStateFlow()
        .filterNotNull()
        .map { ProfileContentState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ProfileContentState())

    init {
        observeNetworkState()
    }

    private fun observeNetworkState() {
        // The collection runs for the whole life of viewModelScope, whether or not the interactor
        // is registered.
        viewModelScope.launch {
            networkStateInteractor.networkState()
                .filterNotNull()
                .collect { networkState ->
                    mutableState.value = networkState
                }
        }
    }

    fun stopObserving() {
        networkStateInteractor.unregister()
    }

    fun startObserving() {
        networkStateInteractor.register()
    }
}
