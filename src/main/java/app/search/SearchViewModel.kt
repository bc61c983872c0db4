/*
 * Exposes network connectivity to the search screen. At construction, a coroutine copies each
 * non-null reading from the interactor into a private nullable flow. The public state drops that
 * flow's initial null, wraps each reading in SearchContentState and shares the result while
 * subscribed, starting from a CONNECTED default. onStart registers and onStop unregisters the
 * interactor; the view model never calls them itself.
 */
package app.search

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
import app.network.NetworkState
import app.network.NetworkStateInteractor

class SearchViewModel(
    private val networkStateInteractor: NetworkStateInteractor,
) : ViewModel() {

    /**
     * Null means no reading has arrived yet; subscribers see the default instead of this null.
     */
    private val mutableState: MutableStateFlow<NetworkState?> = MutableStateFlow(value = null)

    /**
     * WhileSubscribed with no timeout stops the mapping as soon as the last subscriber leaves. On
     * resubscribe the StateFlow upstream replays its current reading.
     */
    val state: StateFlow<SearchContentState> = mutableState
        .asStateFlow()
        .filterNotNull()
        .map { networkState ->
            SearchContentState(
                networkState = networkState,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = SearchContentState(),
        )

    init {
        collectNetworkState()
    }

    private fun collectNetworkState() {
        // This collection ignores subscribers and runs until the view model is cleared. Because
        // mutableState is a StateFlow, a reading equal to the current one does not emit again.
        viewModelScope.launch {
            networkStateInteractor
                .networkState()
                .filterNotNull()
                .collect { networkState -> mutableState.value = networkState }
        }
    }

    private fun registerNetworkState() {
        networkStateInteractor.register()
    }

    private fun unregisterNetworkState() {
        networkStateInteractor.unregister()
    }

    fun onStop() {
        unregisterNetworkState()
    }

    fun onStart() {
        registerNetworkState()
    }
}
