/*
 * Connects the order-message DAO to the domain model. Reads map each database entity to an
 * OrderMessage, and writes map the messages back to entities. Clearing and marking messages as
 * read go straight to the DAO.
 */
package ro.weldanix.base.local_data_sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ro.weldanix.base.domain.mapper.OrderMessageMapper
import ro.weldanix.base.domain.model.OrderMessage
import ro.weldanix.persistance.db.dao.OrderMessagesDao

class LocalOrderMessagesDataSourceImpl(
    private val orderMessageDao: OrderMessagesDao,
    private val orderMessageMapper: OrderMessageMapper,
) : LocalOrderMessagesDataSource {

    override suspend fun clear() {
        orderMessageDao.delete()
    }

    override suspend fun markMessagesAsRead() {
        orderMessageDao.markMessagesAsRead()
    }

    override fun observeMessages(): Flow<List<OrderMessage>> =
        flow {
            // Each list the DAO emits is mapped as a whole, so collectors always receive the full
            // mapped list, not single changes.
            orderMessageDao.observeMessages().collect { entities ->
                emit(entities.map { orderMessageMapper.mapToDomain(it) })
            }
        }

    override suspend fun saveMessages(messages: List<OrderMessage>) {
        // The mapped entities are spread into the DAO's vararg insert, so the whole batch goes in
        // one call.
        orderMessageDao.insert(
            *messages.map(orderMessageMapper::mapToEntity).toTypedArray(),
        )
    }
}
