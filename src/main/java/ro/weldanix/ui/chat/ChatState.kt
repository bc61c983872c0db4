/*
 * Holds the chat screen's UI state, a profile picture bitmap that may be absent and the order
 * messages, which start empty.
 */
package ro.weldanix.ui.chat

import app.ui.listitems.UiState
import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.OrderMessage

@Stable
data class ChatState(
    val profilePictureBitmap: Bitmap? = null,
    val messages: List<OrderMessage> = emptyList(),
) : UiState
