/*
 * Holds the chat screen state and turns user intents into work. On creation it loads the profile
 * picture and starts collecting repository messages, and each update copies the current ChatState
 * with one field replaced. Sending calls the order repository, then the save use case. Back
 * presses go out once through effectFlow instead of through state.
 */
package ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.core.launchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ro.weldanix.base.repository.OrderMessagesRepository
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.use_cases.SaveUserMessageUseCase
import ro.weldanix.ui.chat.ChatState
import app.viewmodel2.BaseViewModel

class ChatViewModel(
    private val messagesRepository: OrderMessagesRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val saveUserMessageUseCase: SaveUserMessageUseCase
) : BaseViewModel<ChatState>(initialState = ChatState()) {

    /**
     * Declared above init so that it already exists when the init calls read it through
     * readCurrentState.
     */
    override var stateFlow: StateFlow<ChatState> = createStateFlow()
        private set

    /**
     * With no collector an emitted effect is not kept, and when the one-slot buffer is full
     * tryEmit returns false and the effect is lost.
     */
    private val effects = MutableSharedFlow<ChatEffect>(extraBufferCapacity = 1)
    val effectFlow: SharedFlow<ChatEffect> = effects.asSharedFlow()

    init {
        loadProfilePicture()
        observeMessages()
    }

    private fun loadProfilePicture() {
        launchCoroutine {
            val profilePicture = userRepository.getProfilePicture()
            runOnMain {
                // State is read at the moment of the copy, so a message list that arrived in the
                // meantime is kept.
                setState(readCurrentState().copy(profilePictureBitmap = profilePicture))
            }
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event)
    }

    override fun onStart() {
        markMessagesRead()
    }

    override fun onResume() {
        markMessagesRead()
    }

    private fun markMessagesRead() {
        launchCoroutine {
            messagesRepository.markMessagesAsRead()
        }
    }

    /**
     * flowOn moves the repository flow and the list copy onto Main. The state updates run in
     * viewModelScope, which ends collection when the ViewModel is cleared.
     */
    private fun observeMessages() {
        messagesRepository.observeMessages()
            .map { it.toList() }
            .flowOn(Dispatchers.Main)
            .onEach { messages ->
                setState(readCurrentState().copy(messages = messages))
            }
            .launchIn(viewModelScope)
    }

    private fun sendMessage(message: String) {
        launchCoroutine {
            // Failures while sending are ignored.
            runCatching {
                // If this throws, the use case below is skipped, so a message is saved only after
                // sending returns.
                orderRepository.sendMessageToDriver(message)
                saveUserMessageUseCase(message)
            }
        }
    }

    private fun emitEffect(effect: ChatEffect) {
        effects.tryEmit(effect)
    }

    /**
     * Falls back to an empty ChatState if the flow's value is not a ChatState.
     */
    private fun readCurrentState(): ChatState = stateFlow.value as? ChatState
        ?: ChatState()

    fun handleIntent(intent: ChatIntent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            is MessageIntent -> sendMessage(intent.message)
            // BackIntent is compared by identity, so it is a single object, not a data class.
            BackIntent -> emitEffect(NavigateBackEffect)
        }
    }
}
