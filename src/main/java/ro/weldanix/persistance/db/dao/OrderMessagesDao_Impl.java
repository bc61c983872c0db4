/*
 * Carries out OrderMessagesDao against a RoomDatabase, with its SQL statements built once in the
 * constructor. Writes run through CoroutinesRoom.execute inside a transaction, so callers suspend
 * until the change is committed or rolled back. observeMessages returns a Flow that reruns its
 * query whenever Room sees the OrderMessage table change, including every write made here. All
 * fields are bound to the database passed to the constructor.
 */
package ro.weldanix.persistance.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ro.weldanix.persistance.db.entity.OrderMessage;

public final class OrderMessagesDao_Impl implements OrderMessagesDao {
  /**
   * Every statement, transaction and query below goes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the binding of one message; every insert call reuses it.
   */
  private final EntityInsertionAdapter<OrderMessage> __insertionAdapterOfOrderMessage;

  /**
   * Compiled once and shared across calls; every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfMarkMessagesAsRead;

  public OrderMessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderMessage = new EntityInsertionAdapter<OrderMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks the key when id is an integer primary
        // key. Example: a new message with id 0 gets a fresh key, while one with id 42 already
        // stored is skipped by OR IGNORE.
        return "INSERT OR IGNORE INTO `OrderMessage` (`id`,`serverId`,`sendDts`,`type`,`authorId`,`authorName`,`authorAvatar`,`authorIsCurrentUser`,`text`,`timestamp`,`unread`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OrderMessage entity) {
        // Bind positions 1 to 11 must follow the column order in the INSERT text above; reordering
        // either one alone writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // serverId is the only nullable column, so it alone needs an explicit NULL bind.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindLong(3, entity.getSendDts());
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getAuthorId());
        statement.bindString(6, entity.getAuthorName());
        statement.bindString(7, entity.getAuthorAvatar());
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the read path turns
        // any non-zero value back into true.
        final int _tmpAuthorIsCurrentUser = entity.getAuthorIsCurrentUser() ? 1 : 0;
        statement.bindLong(8, _tmpAuthorIsCurrentUser);
        statement.bindString(9, entity.getText());
        statement.bindString(10, entity.getTimestamp());
        final int _tmpUnread = entity.getUnread() ? 1 : 0;
        statement.bindLong(11, _tmpUnread);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OrderMessage";
        return _query;
      }
    };
    this.__preparedStmtOfMarkMessagesAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is set to unread = 0.
        final String _query = "UPDATE OrderMessage SET unread = 0";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, so no type converters need registering: every column maps to a long, int, String or
    // boolean.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final OrderMessage[] orderMessages, final Continuation<? super Unit> $completion) {
    // The true argument has Room run the callable as a write transaction before resuming the
    // caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every message in the array is inserted inside the one transaction; an empty array
          // writes nothing, and an exception rolls back the whole batch.
          __insertionAdapterOfOrderMessage.insert(orderMessages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
          // insert is rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled DELETE, which has no arguments to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so deleting from an empty table finishes the
            // same way.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in finally returns the statement to the shared slot even when the delete
          // throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markMessagesAsRead(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessagesAsRead.acquire();
        try {
          __db.beginTransaction();
          try {
            // Every row is updated, including those already read; the affected count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkMessagesAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<OrderMessage>> observeMessages() {
    final String _sql = "SELECT * FROM OrderMessage ORDER BY sendDts ASC";
    // The query has no placeholders, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which changes should rerun the query; the false argument means no
    // transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderMessage"}, new Callable<List<OrderMessage>>() {
      @Override
      @NonNull
      public List<OrderMessage> call() throws Exception {
        // Each rerun opens a fresh cursor over the current rows, ordered by sendDts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once for each run rather than for each row, and a
          // missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSendDts = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDts");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
          final int _cursorIndexOfAuthorIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIsCurrentUser");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<OrderMessage> _result = new ArrayList<OrderMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderMessage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpServerId;
            // A NULL serverId must be checked before getLong, which cannot return null.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final long _tmpSendDts;
            _tmpSendDts = _cursor.getLong(_cursorIndexOfSendDts);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpAuthorId;
            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpAuthorAvatar;
            _tmpAuthorAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
            final boolean _tmpAuthorIsCurrentUser;
            _tmpAuthorIsCurrentUser = _cursor.getInt(_cursorIndexOfAuthorIsCurrentUser) != 0;
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final boolean _tmpUnread;
            _tmpUnread = _cursor.getInt(_cursorIndexOfUnread) != 0;
            // Arguments follow the OrderMessage constructor order, so a change there must be
            // matched here.
            _item = new OrderMessage(_tmpId,_tmpServerId,_tmpSendDts,_tmpType,_tmpAuthorId,_tmpAuthorName,_tmpAuthorAvatar,_tmpAuthorIsCurrentUser,_tmpText,_tmpTimestamp,_tmpUnread);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building a message throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun of the Flow, so it is released only when the
        // callable itself is collected, not after each query.
        _statement.release();
      }
    });
  }
}
