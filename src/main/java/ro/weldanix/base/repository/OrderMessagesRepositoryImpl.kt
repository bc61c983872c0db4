/*
 * Passes order message calls straight to the local data source, except that the unread stream is
 * built from the same observed list.
 */
package ro.weldanix.base.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.weldanix.base.domain.model.OrderMessage
import ro.weldanix.base.local_data_sources.LocalOrderMessagesDataSource

internal class OrderMessagesRepositoryImpl(
    private val localOrderMessagesDataSource: LocalOrderMessagesDataSource
) : OrderMessagesRepository {

    override suspend fun clear() = localOrderMessagesDataSource.clear()

    override suspend fun markMessagesAsRead() = localOrderMessagesDataSource.markMessagesAsRead()

    override fun observeMessages(): Flow<List<OrderMessage>> = localOrderMessagesDataSource.observeMessages()

    /**
     * Filters each list the source emits and keeps only messages whose unread flag is true. A list
     * with none unread is still emitted, as an empty list.
     */
    override fun observeUnreadMessages(): Flow<List<OrderMessage>> =
        localOrderMessagesDataSource.observeMessages().map { messages ->
            messages.filter { orderMessage -> orderMessage.unread }
        }

    override suspend fun saveMessages(orderMessages: List<OrderMessage>) = localOrderMessagesDataSource.saveMessages(orderMessages)
}
