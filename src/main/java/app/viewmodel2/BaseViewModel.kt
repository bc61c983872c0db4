package app.viewmodel2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

abstract class BaseViewModel(initialState: UiState) : ViewModel(), EventObserver {

    private val state = initialState

    /**
     * Forwards uncaught coroutine failures to onError, only for coroutines started with this
     * handler in their context.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError(throwable)
    }

    /**
     * Defaults to IO; only this class can change it.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
        private set

    private val mutableState = MutableStateFlow(initialState)

    /**
     * Read-only view, so only setState changes the state.
     */
    protected val stateFlow: StateFlow<UiState>
        get() = mutableState.asStateFlow()

    /**
     * Final, so subclasses react through onResume and onPause; other events are ignored.
     */
    final override fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()

            else -> {}
        }
    }

    open fun onError(throwable: Throwable) {
        // defined by subclass
    }

    open fun onResume() {
        // defined by subclass
    }

    open fun onPause() {
        // defined by subclass
    }

    /**
     * A state equal to the current one is not re-delivered to collectors.
     */
    protected fun setState(state: UiState) {
        mutableState.value = state
    }

    /**
     * crossinline is needed because k runs inside the withContext lambda. The caller suspends
     * until k finishes on Main.
     */
    protected suspend inline fun runOnMain(crossinline k: () -> Unit) {
        withContext(Dispatchers.Main) {
            k()
        }
    }
}
