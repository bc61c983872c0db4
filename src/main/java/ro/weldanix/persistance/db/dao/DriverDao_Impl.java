/*
 * Stores, reads and removes Driver rows in a Room SQLite table, with all work running against the
 * one RoomDatabase passed to the constructor. The constructor builds one insert adapter and two
 * reusable delete statements. The suspend writes run these inside a transaction through
 * CoroutinesRoom.execute. getDrivers returns a Flow that re-runs its SELECT whenever the Driver
 * table is written, while getDriver does a single lookup by id. Both readers turn each cursor row
 * back into a Driver through its 23-argument constructor, in the same field order the insert
 * binds.
 */
package ro.weldanix.persistance.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.entity.Driver;

/**
 * Room DAO for the Driver table; each suspend method runs its work through CoroutinesRoom and
 * hands back a result through the Continuation continuation.
 */
public final class DriverDao_Impl implements DriverDao {
  /**
   * Database used by every query, transaction and statement in this class; set once in the
   * constructor and shared by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Driver's 23 fields into the insert statement; insert uses it for one driver and
   * insertAll for an array.
   */
  private final EntityInsertionAdapter<Driver> __insertionAdapterOfDriver;

  /**
   * Reusable compiled delete-by-id statement; each use must acquire it, bind the id, run it and
   * release it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable delete-everything statement, acquired and released around each deleteAll call in the
   * same way as the delete-by-id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DriverDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriver = new EntityInsertionAdapter<Driver>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness constraint, such as a duplicate key, is
        // skipped without an error and the stored row stays unchanged, so inserting a known driver
        // again does not update it.
        return "INSERT OR IGNORE INTO `Driver` (`driverId`,`phoneNumber`,`firstName`,`lastName`,`mobileOsType`,`callSign`,`pricePerKm`,`latitude`,`longitude`,`taxiFirm`,`profilePictureUrl`,`rating`,`ratingPercent`,`reviews`,`carModel`,`isFavorite`,`isBlocked`,`carLicenseNumber`,`driverResponseTime`,`driverDistance`,`eta`,`etaTS`,`offerPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Driver entity) {
        // Placeholders are 1-based and follow the column list above, for example 1 is driverId and
        // 23 is offerPosition; adding or reordering a column needs matching changes here, in the
        // column list and in both readers.
        statement.bindLong(1, entity.getDriverId());
        statement.bindString(2, entity.getPhoneNumber());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        statement.bindString(5, entity.getMobileOsType());
        statement.bindString(6, entity.getCallSign());
        statement.bindString(7, entity.getPricePerKm());
        statement.bindDouble(8, entity.getLatitude());
        statement.bindDouble(9, entity.getLongitude());
        statement.bindString(10, entity.getTaxiFirm());
        statement.bindString(11, entity.getProfilePictureUrl());
        statement.bindDouble(12, entity.getRating());
        statement.bindDouble(13, entity.getRatingPercent());
        statement.bindLong(14, entity.getReviews());
        statement.bindString(15, entity.getCarModel());
        // Booleans are stored as the integers 1 or 0; the readers turn any nonzero value back into
        // true.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(16, _tmp);
        final int _tmp_1 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        statement.bindString(18, entity.getCarLicenseNumber());
        statement.bindString(19, entity.getDriverResponseTime());
        statement.bindDouble(20, entity.getDriverDistance());
        statement.bindLong(21, entity.getEta());
        // etaTS is the only nullable value bound here; a null is written as SQL NULL instead of
        // being unboxed, which would throw NullPointerException.
        if (entity.getEtaTS() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getEtaTS());
        }
        statement.bindLong(23, entity.getOfferPosition());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id placeholder is bound at index 1 by delete before each run.
        final String _query = "DELETE FROM Driver WHERE driverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no placeholders, so deleteAll binds nothing before running it.
        final String _query = "DELETE FROM Driver";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is bound and read as a plain string, number or boolean stored as
    // an integer, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final Driver inp, final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable as a write in a transaction context; the suspend function
    // resumes with Unit once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls back, and
        // the exception reaches the calling coroutine with nothing written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDriver.insert(inp);
          __db.setTransactionSuccessful();
          // Unit.a is returned as the completion value of these write methods, which carry no other
          // result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Driver>> getDrivers() {
    final String _sql = "SELECT * FROM Driver";
    // Zero argument slots; this one statement lives for the whole flow and is run again for every
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means reads are not wrapped in a transaction. Room watches the listed "Driver" table,
    // so any insert or delete through this database makes the flow re-query and emit a fresh full
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Driver"}, new Callable<List<Driver>>() {
      @Override
      @NonNull
      public List<Driver> call() throws Exception {
        // No cancellation signal is passed, so each run of this query goes to completion once
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the loop, so the column
          // order returned by SELECT * does not matter; a missing column makes the lookup throw.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMobileOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOsType");
          final int _cursorIndexOfCallSign = CursorUtil.getColumnIndexOrThrow(_cursor, "callSign");
          final int _cursorIndexOfPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerKm");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaxiFirm = CursorUtil.getColumnIndexOrThrow(_cursor, "taxiFirm");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPercent");
          final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
          final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "carModel");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfCarLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carLicenseNumber");
          final int _cursorIndexOfDriverResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "driverResponseTime");
          final int _cursorIndexOfDriverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDistance");
          final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
          final int _cursorIndexOfEtaTS = CursorUtil.getColumnIndexOrThrow(_cursor, "etaTS");
          final int _cursorIndexOfOfferPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPosition");
          // Capacity is preset to the row count; an empty table yields an empty list, never null.
          final List<Driver> _result = new ArrayList<Driver>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Driver _item;
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMobileOsType;
            _tmpMobileOsType = _cursor.getString(_cursorIndexOfMobileOsType);
            final String _tmpCallSign;
            _tmpCallSign = _cursor.getString(_cursorIndexOfCallSign);
            final String _tmpPricePerKm;
            _tmpPricePerKm = _cursor.getString(_cursorIndexOfPricePerKm);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpTaxiFirm;
            _tmpTaxiFirm = _cursor.getString(_cursorIndexOfTaxiFirm);
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            final float _tmpRating;
            // rating is bound with bindDouble but read back as a float, so it returns with float
            // precision.
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final double _tmpRatingPercent;
            _tmpRatingPercent = _cursor.getDouble(_cursorIndexOfRatingPercent);
            final int _tmpReviews;
            _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
            final String _tmpCarModel;
            _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_1 != 0;
            final String _tmpCarLicenseNumber;
            _tmpCarLicenseNumber = _cursor.getString(_cursorIndexOfCarLicenseNumber);
            final String _tmpDriverResponseTime;
            _tmpDriverResponseTime = _cursor.getString(_cursorIndexOfDriverResponseTime);
            final double _tmpDriverDistance;
            _tmpDriverDistance = _cursor.getDouble(_cursorIndexOfDriverDistance);
            final int _tmpEta;
            _tmpEta = _cursor.getInt(_cursorIndexOfEta);
            final Long _tmpEtaTS;
            // The null check keeps a stored NULL as null in the Driver instead of reading it as a
            // number.
            if (_cursor.isNull(_cursorIndexOfEtaTS)) {
              _tmpEtaTS = null;
            } else {
              _tmpEtaTS = _cursor.getLong(_cursorIndexOfEtaTS);
            }
            final int _tmpOfferPosition;
            _tmpOfferPosition = _cursor.getInt(_cursorIndexOfOfferPosition);
            // Arguments must follow the Driver constructor's parameter order, which matches the
            // bind order in the insert adapter.
            _item = new Driver(_tmpDriverId,_tmpPhoneNumber,_tmpFirstName,_tmpLastName,_tmpMobileOsType,_tmpCallSign,_tmpPricePerKm,_tmpLatitude,_tmpLongitude,_tmpTaxiFirm,_tmpProfilePictureUrl,_tmpRating,_tmpRatingPercent,_tmpReviews,_tmpCarModel,_tmpIsFavorite,_tmpIsBlocked,_tmpCarLicenseNumber,_tmpDriverResponseTime,_tmpDriverDistance,_tmpEta,_tmpEtaTS,_tmpOfferPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for later emissions and is
          // released in finalize.
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is released only here
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getDriver(final int driverId, final Continuation<? super Driver> $completion) {
    final String _sql = "SELECT * FROM Driver WHERE driverId = ?";
    // One argument slot, filled with the requested id at index 1; unlike the flow query, this
    // statement is used for a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read-only lookup that does not need a transaction context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Driver>() {
      @Override
      @NonNull
      public Driver call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMobileOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOsType");
          final int _cursorIndexOfCallSign = CursorUtil.getColumnIndexOrThrow(_cursor, "callSign");
          final int _cursorIndexOfPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerKm");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaxiFirm = CursorUtil.getColumnIndexOrThrow(_cursor, "taxiFirm");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPercent");
          final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
          final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "carModel");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfCarLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carLicenseNumber");
          final int _cursorIndexOfDriverResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "driverResponseTime");
          final int _cursorIndexOfDriverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDistance");
          final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
          final int _cursorIndexOfEtaTS = CursorUtil.getColumnIndexOrThrow(_cursor, "etaTS");
          final int _cursorIndexOfOfferPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPosition");
          final Driver _result;
          // Only the first row is read; if no row has this driverId the result is null, so callers
          // must handle a missing driver.
          if (_cursor.moveToFirst()) {
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMobileOsType;
            _tmpMobileOsType = _cursor.getString(_cursorIndexOfMobileOsType);
            final String _tmpCallSign;
            _tmpCallSign = _cursor.getString(_cursorIndexOfCallSign);
            final String _tmpPricePerKm;
            _tmpPricePerKm = _cursor.getString(_cursorIndexOfPricePerKm);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpTaxiFirm;
            _tmpTaxiFirm = _cursor.getString(_cursorIndexOfTaxiFirm);
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final double _tmpRatingPercent;
            _tmpRatingPercent = _cursor.getDouble(_cursorIndexOfRatingPercent);
            final int _tmpReviews;
            _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
            final String _tmpCarModel;
            _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_1 != 0;
            final String _tmpCarLicenseNumber;
            _tmpCarLicenseNumber = _cursor.getString(_cursorIndexOfCarLicenseNumber);
            final String _tmpDriverResponseTime;
            _tmpDriverResponseTime = _cursor.getString(_cursorIndexOfDriverResponseTime);
            final double _tmpDriverDistance;
            _tmpDriverDistance = _cursor.getDouble(_cursorIndexOfDriverDistance);
            final int _tmpEta;
            _tmpEta = _cursor.getInt(_cursorIndexOfEta);
            final Long _tmpEtaTS;
            if (_cursor.isNull(_cursorIndexOfEtaTS)) {
              _tmpEtaTS = null;
            } else {
              _tmpEtaTS = _cursor.getLong(_cursorIndexOfEtaTS);
            }
            final int _tmpOfferPosition;
            _tmpOfferPosition = _cursor.getInt(_cursorIndexOfOfferPosition);
            _result = new Driver(_tmpDriverId,_tmpPhoneNumber,_tmpFirstName,_tmpLastName,_tmpMobileOsType,_tmpCallSign,_tmpPricePerKm,_tmpLatitude,_tmpLongitude,_tmpTaxiFirm,_tmpProfilePictureUrl,_tmpRating,_tmpRatingPercent,_tmpReviews,_tmpCarModel,_tmpIsFavorite,_tmpIsBlocked,_tmpCarLicenseNumber,_tmpDriverResponseTime,_tmpDriverDistance,_tmpEta,_tmpEtaTS,_tmpOfferPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this statement serves only this one call, unlike the long-lived
          // flow query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int driverId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and the id bound before the transaction begins, so each
        // call works on its own bound copy until release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, driverId);
        try {
          __db.beginTransaction();
          try {
            // An id with no matching row deletes nothing and raises no error; the affected-row
            // count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally returns the statement even when the transaction throws, so later
          // deletes can still acquire it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, transaction and release pattern as delete, but with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Running this on an already empty table simply changes no rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final Driver[] inp, final Continuation<? super Unit> $completion) {
    // The whole array is written in one transaction, so the Flow from getDrivers sees either all
    // of it or none of it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any insert throws, the transaction rolls back and no row from the array is kept;
          // duplicate keys are not errors under OR IGNORE, so with two drivers sharing a key only
          // the first is stored. An empty array commits with nothing written.
          __insertionAdapterOfDriver.insert(inp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
