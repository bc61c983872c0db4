/*
 * Suspend methods write or change the stored messages, while the two observe methods return flows
 * of lists: one holds all messages, the other unread ones only.
 */
package ro.weldanix.base.repository




import kotlinx.coroutines.flow.Flow

import ro.weldanix.base.domain.model.OrderMessage

/**
 * Local store of order messages; the observe methods return flows that emit lists.
 */
interface OrderMessagesRepository {
    suspend fun clear()

    suspend fun markMessagesAsRead()

    /**
     * Emits the full message list, not only unread ones.
     */
    fun observeMessages(): Flow<List<OrderMessage>>

    fun observeUnreadMessages(): Flow<List<OrderMessage>>

    suspend fun saveMessages(messages: List<OrderMessage>)
}
