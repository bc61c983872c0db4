/*
 * Room access to the stored client–driver chat messages: insert one message, stream all of them,
 * or clear them.
 */
package ro.weldanix.android.client.repository.localdb.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import ro.weldanix.android.client.repository.localdb.room_models.ConversationEntity

@Dao
interface ConversationDao {
    /**
     * A row with an existing primary key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(conversationEntity: ConversationEntity): Completable

    /**
     * Room re-emits the whole list, oldest message first, each time the table changes.
     */
    @Query("SELECT * FROM ClientDriverConversation ORDER BY messageCreatedAt ASC")
    fun observeConversation(): Flowable<List<ConversationEntity>>

    @Query("DELETE FROM ClientDriverConversation")
    fun deleteConversation(): Completable
}
