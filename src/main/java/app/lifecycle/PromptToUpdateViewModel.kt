/*
 * Keeps no real screen state, since the base gets an empty UiState; it only maps signals to
 * events. The update button emits OpenStore at once with tryEmit. Close and skip run dismiss,
 * which stores the current time and only then emits FavoriteViewEvent.
 */
package app.lifecycle

import androidx.lifecycle.viewModelScope
import app.session.StarDataSessionStore
import app.ui.listitems.UiState
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The update prompt: the update button opens the store; closing or skipping stores the time of
 * the dismissal (StarDataSessionStore's PromptToUpdateDismissMillis) and closes the prompt.
 */
class PromptToUpdateViewModel(
    private val starDataSessionStore: StarDataSessionStore,
) : BaseViewModel<UiState>(object : UiState {}) {

    private val mutableEvents = MutableSharedFlow<LifecycleAction>(extraBufferCapacity = 1)
    val events: SharedFlow<LifecycleAction> = mutableEvents.asSharedFlow()

    fun consumeIntent(intent: LifecycleSignal) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            OrderSelectedAction -> mutableEvents.tryEmit(OpenStore)
            // Close and skip are handled alike: both record the dismissal time.
            ConfirmAction, BalanceTransformer -> dismiss()
        }
    }

    private fun dismiss() {
        viewModelScope.launch {
            starDataSessionStore.setPromptToUpdateDismissMillis(System.currentTimeMillis())
            // Unlike tryEmit, this emit suspends when the buffer is full instead of dropping the
            // event.
            mutableEvents.emit(FavoriteViewEvent)
        }
    }
}
