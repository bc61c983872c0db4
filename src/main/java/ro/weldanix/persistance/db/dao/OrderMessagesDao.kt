/*
 * Keeps an order's chat messages in the OrderMessage table: new ones are added, the list is
 * observed in send order, and read state is cleared in bulk.
 */
package ro.weldanix.persistance.db.dao


import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query



import kotlinx.coroutines.flow.Flow

import ro.weldanix.persistance.db.entity.OrderMessage

@Dao
interface OrderMessagesDao {

    /**
     * Messages come back oldest first by sendDts, and the list is emitted again whenever the table
     * changes.
     */
    @Query("SELECT * FROM OrderMessage ORDER BY sendDts ASC")
    fun observeMessages(): Flow<List<OrderMessage>>

    /**
     * IGNORE keeps an already stored message, including its unread flag, when the same key arrives
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg orderMessages: OrderMessage)

    /**
     * Removes all stored messages.
     */
    @Query("DELETE FROM OrderMessage")
    suspend fun delete()

    /**
     * No WHERE clause, so every stored message is marked read at once.
     */
    @Query("UPDATE OrderMessage SET unread = 0")
    suspend fun markMessagesAsRead()
}
