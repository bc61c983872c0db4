package app.viewmodel2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import app.ui.listitems.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

abstract class BaseViewModel<S>(initialState: UiState) : ViewModel(), EventObserver {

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
    @Suppress("UNCHECKED_CAST")
    open val stateFlow: StateFlow<S>
        get() = mutableState.asStateFlow() as StateFlow<S>

    /**
     * The same read-only state as stateFlow, typed as the subclass's state S.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun createStateFlow(): StateFlow<S> = mutableState.asStateFlow() as StateFlow<S>

    protected fun createUiState(): StateFlow<S> = createStateFlow()

    protected fun createState(): StateFlow<S> = createStateFlow()

    protected fun observeState(): StateFlow<S> = createStateFlow()

    /**
     * Subclasses that override this hand the event back through handleLifecycleEvent, so they
     * still react through onStart, onResume, onPause and onStop; other events are ignored.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    protected fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    protected fun handleLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()

            else -> {}
        }
    }

    open fun onError(throwable: Throwable) {
        // defined by subclass
    }

    open fun onStart() {
        // defined by subclass
    }

    open fun onResume() {
        // defined by subclass
    }

    open fun onPause() {
        // defined by subclass
    }

    open fun onStop() {
        // defined by subclass
    }

    /**
     * A state equal to the current one is not re-delivered to collectors.
     */
    protected fun setState(state: UiState) {
        mutableState.value = state
    }

    protected fun updateState(state: UiState) {
        setState(state)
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
