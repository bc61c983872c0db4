package ro.weldanix.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import ui.chat.ChatContent
import ui.chat.ChatViewModel
import app.ui.listitems.enableEdgeToEdge

class ChatActivity : BaseChatActivity() {

    /**
     * Scoped to this activity, so the same ChatViewModel instance survives configuration changes
     * such as rotation and is cleared only when the activity finishes.
     */
    private val viewModel: ChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // collectAsState recomposes ChatContent whenever stateFlow emits, so the screen always
            // renders the latest state.
            val state = viewModel.stateFlow.collectAsState()
            ChatContent(state.value) { viewModel.handleIntent(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the view model only sees the screen as active between
        // resume and pause.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ChatActivity::class.java)
        }
    }
}
