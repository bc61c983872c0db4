package ui.chat

import androidx.compose.runtime.Composable
import ro.weldanix.ui.chat.ChatState

/**
 * A preview composable for the Chat screen.
 */
internal object ChatPreviewComposable {
    @Composable
    fun Content() {
        // Builds a state from sample messages only; intents sent from the preview are dropped.
        val state = ChatState(
            messages = sampleMessages.toList()
        )
        ChatContent(state = state, onEvent = {})
    }
}
