package ro.weldanix.persistance.db.dao;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.entity.OrderMessage;

@Dao
public interface OrderMessagesDao {

    /**
     * Messages come back oldest first by sendDts, and the list is emitted again whenever the table
     * changes.
     */
    @Query("SELECT * FROM OrderMessage ORDER BY sendDts ASC")
    Flow<List<OrderMessage>> observeMessages();

    /**
     * IGNORE keeps an already stored message, including its unread flag, when the same key arrives
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insert(OrderMessage[] orderMessages, Continuation<? super Unit> $completion);

    @Query("DELETE FROM OrderMessage")
    Object delete(Continuation<? super Unit> $completion);

    @Query("UPDATE OrderMessage SET unread = 0")
    Object markMessagesAsRead(Continuation<? super Unit> $completion);
}
