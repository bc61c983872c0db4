/*
 * Stores order messages: saveMessages writes a list, observeMessages streams it, and
 * markMessagesAsRead and clear change it without arguments.
 */
package ro.weldanix.base.local_data_sources




import kotlinx.coroutines.flow.Flow

import ro.weldanix.base.domain.model.OrderMessage

interface LocalOrderMessagesDataSource {

    fun observeMessages(): Flow<List<OrderMessage>>

    /**
     * Suspending save of a message list; completion goes to the continuation.
     */
    suspend fun saveMessages(orderMessages: List<OrderMessage>)

    suspend fun markMessagesAsRead()

    suspend fun clear()
}
