/*
 * Carries out UserDao against a RoomDatabase: insert and delete run as transactions through
 * CoroutinesRoom.execute, getUser reads once and suspends, and observeUser returns a Flow rerun
 * whenever the User table changes. Both readers turn the first row of the same LIMIT 1 query into
 * a User, or null when there is none. The insert adapter and delete statement are built in the
 * constructor and reused by every call.
 */
package ro.weldanix.persistance.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ro.weldanix.persistance.db.entity.User;

public final class UserDao_Impl implements UserDao {
  /**
   * Shared by the insert adapter, the delete statement and both queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binding of a User; reused by every insert.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Compiled once and shared; each acquire is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any stored row that conflicts on a key and writes the new one.
        // Example: with a user of id 1 stored, inserting another user with id 1 leaves one row
        // holding the new values, while inserting id 2 leaves two rows.
        return "INSERT OR REPLACE INTO `User` (`id`,`userId`,`firstName`,`lastName`,`email`,`password`,`phoneNumber`,`phoneAreaCode`,`countryCode`,`profilePictureUrl`,`deviceRegId`,`status`,`rides`,`points`,`idDts`,`favoriteDriversNumber`,`blockedDriversNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final User entity) {
        // Unlike OrderMessage, the id is bound as given, with no nullif, so an id of 0 is stored
        // as 0 rather than getting a fresh key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        // Strings go through bindString, which has no null branch, so each of these fields must
        // hold a value.
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        statement.bindString(5, entity.getEmail());
        statement.bindString(6, entity.getPassword());
        statement.bindString(7, entity.getPhoneNumber());
        statement.bindString(8, entity.getPhoneAreaCode());
        statement.bindString(9, entity.getCountryCode());
        statement.bindString(10, entity.getProfilePictureUrl());
        statement.bindString(11, entity.getDeviceRegId());
        // Int fields widen to long for bindLong and read back through getInt.
        statement.bindLong(12, entity.getStatus());
        statement.bindLong(13, entity.getRides());
        statement.bindLong(14, entity.getPoints());
        statement.bindString(15, entity.getIdDts());
        statement.bindLong(16, entity.getFavoriteDriversNumber());
        // Position 17 is the last column; bind positions must follow the column order in the
        // INSERT text.
        statement.bindLong(17, entity.getBlockedDriversNumber());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, so no type converters are needed: every User column is an int or a String.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final User user, final Continuation<? super Unit> $completion) {
    // The true argument has Room run the callable as a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An exception here skips setTransactionSuccessful, so endTransaction rolls the write
          // back.
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM User LIMIT 1";
    // No placeholders, so the query takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up before reading; a missing column throws before any
          // value is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAreaCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfDeviceRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRides = CursorUtil.getColumnIndexOrThrow(_cursor, "rides");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfIdDts = CursorUtil.getColumnIndexOrThrow(_cursor, "idDts");
          final int _cursorIndexOfFavoriteDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDriversNumber");
          final int _cursorIndexOfBlockedDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedDriversNumber");
          final User _result;
          // Only the first row is read; an empty table skips straight to null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPhoneAreaCode;
            _tmpPhoneAreaCode = _cursor.getString(_cursorIndexOfPhoneAreaCode);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            final String _tmpDeviceRegId;
            _tmpDeviceRegId = _cursor.getString(_cursorIndexOfDeviceRegId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpRides;
            _tmpRides = _cursor.getInt(_cursorIndexOfRides);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final String _tmpIdDts;
            _tmpIdDts = _cursor.getString(_cursorIndexOfIdDts);
            final int _tmpFavoriteDriversNumber;
            _tmpFavoriteDriversNumber = _cursor.getInt(_cursorIndexOfFavoriteDriversNumber);
            final int _tmpBlockedDriversNumber;
            _tmpBlockedDriversNumber = _cursor.getInt(_cursorIndexOfBlockedDriversNumber);
            // Arguments follow the User constructor order, so any change there must be matched
            // here and in observeUser.
            _result = new User(_tmpId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPassword,_tmpPhoneNumber,_tmpPhoneAreaCode,_tmpCountryCode,_tmpProfilePictureUrl,_tmpDeviceRegId,_tmpStatus,_tmpRides,_tmpPoints,_tmpIdDts,_tmpFavoriteDriversNumber,_tmpBlockedDriversNumber);
          } else {
            // A null result is how callers learn that nobody is stored.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so its statement is released here together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<User> observeUser() {
    final String _sql = "SELECT * FROM User LIMIT 1";
    // Acquired once and reused by every rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing only User means only changes to that table trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"User"}, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        // Each rerun opens a fresh cursor over the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAreaCode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfDeviceRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRides = CursorUtil.getColumnIndexOrThrow(_cursor, "rides");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfIdDts = CursorUtil.getColumnIndexOrThrow(_cursor, "idDts");
          final int _cursorIndexOfFavoriteDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDriversNumber");
          final int _cursorIndexOfBlockedDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedDriversNumber");
          final User _result;
          // Same mapping as getUser: the first row becomes a User, and no row means null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPhoneAreaCode;
            _tmpPhoneAreaCode = _cursor.getString(_cursorIndexOfPhoneAreaCode);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            final String _tmpDeviceRegId;
            _tmpDeviceRegId = _cursor.getString(_cursorIndexOfDeviceRegId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpRides;
            _tmpRides = _cursor.getInt(_cursorIndexOfRides);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final String _tmpIdDts;
            _tmpIdDts = _cursor.getString(_cursorIndexOfIdDts);
            final int _tmpFavoriteDriversNumber;
            _tmpFavoriteDriversNumber = _cursor.getInt(_cursorIndexOfFavoriteDriversNumber);
            final int _tmpBlockedDriversNumber;
            _tmpBlockedDriversNumber = _cursor.getInt(_cursorIndexOfBlockedDriversNumber);
            _result = new User(_tmpId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPassword,_tmpPhoneNumber,_tmpPhoneAreaCode,_tmpCountryCode,_tmpProfilePictureUrl,_tmpDeviceRegId,_tmpStatus,_tmpRides,_tmpPoints,_tmpIdDts,_tmpFavoriteDriversNumber,_tmpBlockedDriversNumber);
          } else {
            // After delete, the Flow emits this null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays alive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, since every rerun shares
        // it.
        _statement.release();
      }
    });
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // The true argument has Room run the delete as a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled DELETE, which has no arguments to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every user row; the count is ignored, so an empty table finishes the same
            // way.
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
}
