package ro.weldanix.android.client.repository.localdb.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import d8.b_2
import d8.k_2
import ro.weldanix.android.client.repository.localdb.room_models.ConversationEntity

@Dao
interface ConversationDao {
    /**
     * A row with an existing primary key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(conversationEntity: ConversationEntity): b_2

    /**
     * Messages come back oldest first, and the stream emits again whenever the table changes.
     */
    @Query("SELECT * FROM ClientDriverConversation ORDER BY messageCreatedAt ASC")
    fun observeConversation(): k_2<List<ConversationEntity>>

    @Query("DELETE FROM ClientDriverConversation")
    fun deleteConversation(): b_2
}
