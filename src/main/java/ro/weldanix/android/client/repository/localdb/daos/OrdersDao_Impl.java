/*
 * Stores RoomOrder values in the orders table of a RoomDatabase and reads them back. Writes go
 * through one insertion adapter and two reusable delete statements. All three are built once in
 * the constructor and kept for the object's lifetime, and each write runs inside its own
 * transaction on the shared database. Reads borrow a pooled query, find each column by name, copy
 * the row into a new RoomOrder and turn SQL NULL into Java null. Every method checks first that it
 * is not inside a suspending transaction; delete, deleteAll, get and getAll hand their statement
 * or cursor back in a finally block, even when the SQL throws.
 */
package ro.weldanix.android.client.repository.localdb.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.weldanix.android.client.repository.localdb.room_models.RoomOrder;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds no state besides the database handle and its three statement holders, all final and all
 * set once in the constructor.
 */
public final class OrdersDao_Impl implements OrdersDao {
  /**
   * Database that every method runs against; the transactions opened here begin on this same
   * handle, so they run inside any transaction a caller already has open on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a RoomOrder into the INSERT OR REPLACE statement used by add; a row that collides with
   * an existing one on a unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<RoomOrder> __insertionAdapterOfRoomOrder;

  /**
   * Reusable compiled statement for deleting one order by id; each use must acquire it and then
   * release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled statement that deletes every row of orders; it follows the same acquire and
   * release rule as the single-row delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the three statement holders; no SQL runs here, and each query string is asked for
   * only when its statement is needed.
   */
  public OrdersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomOrder = new EntityInsertionAdapter<RoomOrder>(__db) {
      // Fills the 22 placeholders of createQuery by position, so index n must name the n-th column
      // listed there: for example index 12 is is_by_dispecer and 13 is paymentMethod. Each boxed
      // field binds SQL NULL when it is null, because passing a null Integer or Double to bindLong
      // or bindDouble would unbox it and throw a NullPointerException.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final RoomOrder value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // order_id is an Integer widened to long for binding; an id of 42 is stored as the
          // integer 42.
          stmt.bindLong(1, value.id);
        }
        if (value.streetName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.streetName);
        }
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          // Coordinates are stored as REAL values, so a latitude of 44.43 goes in as a double and
          // comes back through getDouble.
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.streetNo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.streetNo);
        }
        if (value.town == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.town);
        }
        if (value.blockNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.blockNo);
        }
        if (value.blockStair == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.blockStair);
        }
        if (value.cityId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.cityId);
        }
        if (value.country == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.country);
        }
        if (value.neighbourhood == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.neighbourhood);
        }
        if (value.isByDispecer == null) {
          stmt.bindNull(12);
        } else {
          // isByDispecer is an Integer, not a boolean, and whatever number it holds is stored
          // unchanged, for example 1 as the integer 1.
          stmt.bindLong(12, value.isByDispecer);
        }
        if (value.paymentMethod == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.paymentMethod);
        }
        if (value.details == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.details);
        }
        if (value.orderDate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.orderDate);
        }
        if (value.destinationLatitude == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.destinationLatitude);
        }
        if (value.destinationLongitude == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.destinationLongitude);
        }
        if (value.destinationStreetName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.destinationStreetName);
        }
        if (value.destinationStreetNumber == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.destinationStreetNumber);
        }
        if (value.destinationTown == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.destinationTown);
        }
        if (value.cardPaidAmount == null) {
          stmt.bindNull(21);
        } else {
          // cardPaidAmount is a String and is stored as text, so a value such as "12.50" keeps its
          // exact characters and is not parsed as a number.
          stmt.bindString(21, value.cardPaidAmount);
        }
        if (value.cardPolyline == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.cardPolyline);
        }
      }

      // The column list and the count of question marks must stay in step with bind. Adding a
      // field means adding a column name, a placeholder and a bind call, all at the same position.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `orders` (`order_id`,`streetname`,`latitude`,`longitude`,`streetno`,`town`,`blockno`,`blockstair`,`cityid`,`country`,`neighbourhood`,`is_by_dispecer`,`paymentMethod`,`details`,`order_date`,`destinationLatitude`,`destinationLongitude`,`destinationStreetName`,`destinationStreetNumber`,`destinationTown`,`cardPaidAmount`,`cardPolyline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Single-row delete keyed by order_id; the value for the one placeholder is bound in delete
    // before each run.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orders WHERE order_id = ?";
        return _query;
      }
    };
    // Deletes every row; it has no placeholders, so deleteAll binds nothing.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  /**
   * Every RoomOrder field maps directly to an Integer, Double or String column, so no type
   * converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void add(final RoomOrder order) {
    // Throws if the current thread is inside a suspending transaction. The same check opens every
    // method in this class.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction: setTransactionSuccessful marks it to commit,
    // and if insert throws, the endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose order_id equals orderId; if no row matches, nothing changes and no error
   * is raised. A null orderId binds NULL, and since order_id = NULL is never true in SQL, nothing
   * is deleted in that case.
   */
  @Override
  public void delete(final Integer orderId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, orderId);
    }
    try {
      // The transaction sits inside the try, so the statement is released after endTransaction,
      // whether the delete commits or rolls back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Empties the orders table; on an already empty table it succeeds and changes nothing. It
   * follows the same acquire, transaction and release order as delete.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the order with this id, or null when there is none; LIMIT 1 together with moveToFirst
   * reads at most one row. A null orderId binds NULL, which matches no row, so the result is then
   * null.
   */
  @Override
  public RoomOrder get(final Integer orderId) {
    final String _sql = "SELECT * FROM orders WHERE order_id = ? LIMIT 1";
    // Borrows a pooled query object sized for one argument; it goes back to the pool in the
    // finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as returned instead of copying it first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetname");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetno");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfBlockNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blockno");
      final int _cursorIndexOfBlockStair = CursorUtil.getColumnIndexOrThrow(_cursor, "blockstair");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNeighbourhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood");
      final int _cursorIndexOfIsByDispecer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_by_dispecer");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
      final int _cursorIndexOfDestinationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLongitude");
      final int _cursorIndexOfDestinationStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStreetName");
      final int _cursorIndexOfDestinationStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStreetNumber");
      final int _cursorIndexOfDestinationTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTown");
      final int _cursorIndexOfCardPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPaidAmount");
      final int _cursorIndexOfCardPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolyline");
      final RoomOrder _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        // isNull is checked first because getInt and getDouble return 0 for a NULL column. Without
        // the check, a row with no cityid would come back with cityId 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpStreetNo;
        if (_cursor.isNull(_cursorIndexOfStreetNo)) {
          _tmpStreetNo = null;
        } else {
          _tmpStreetNo = _cursor.getString(_cursorIndexOfStreetNo);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpBlockNo;
        if (_cursor.isNull(_cursorIndexOfBlockNo)) {
          _tmpBlockNo = null;
        } else {
          _tmpBlockNo = _cursor.getString(_cursorIndexOfBlockNo);
        }
        final String _tmpBlockStair;
        if (_cursor.isNull(_cursorIndexOfBlockStair)) {
          _tmpBlockStair = null;
        } else {
          _tmpBlockStair = _cursor.getString(_cursorIndexOfBlockStair);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpNeighbourhood;
        if (_cursor.isNull(_cursorIndexOfNeighbourhood)) {
          _tmpNeighbourhood = null;
        } else {
          _tmpNeighbourhood = _cursor.getString(_cursorIndexOfNeighbourhood);
        }
        final Integer _tmpIsByDispecer;
        if (_cursor.isNull(_cursorIndexOfIsByDispecer)) {
          _tmpIsByDispecer = null;
        } else {
          _tmpIsByDispecer = _cursor.getInt(_cursorIndexOfIsByDispecer);
        }
        final Integer _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpOrderDate;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDate = null;
        } else {
          _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        }
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        final String _tmpDestinationStreetName;
        if (_cursor.isNull(_cursorIndexOfDestinationStreetName)) {
          _tmpDestinationStreetName = null;
        } else {
          _tmpDestinationStreetName = _cursor.getString(_cursorIndexOfDestinationStreetName);
        }
        final String _tmpDestinationStreetNumber;
        if (_cursor.isNull(_cursorIndexOfDestinationStreetNumber)) {
          _tmpDestinationStreetNumber = null;
        } else {
          _tmpDestinationStreetNumber = _cursor.getString(_cursorIndexOfDestinationStreetNumber);
        }
        final String _tmpDestinationTown;
        if (_cursor.isNull(_cursorIndexOfDestinationTown)) {
          _tmpDestinationTown = null;
        } else {
          _tmpDestinationTown = _cursor.getString(_cursorIndexOfDestinationTown);
        }
        final String _tmpCardPaidAmount;
        if (_cursor.isNull(_cursorIndexOfCardPaidAmount)) {
          _tmpCardPaidAmount = null;
        } else {
          _tmpCardPaidAmount = _cursor.getString(_cursorIndexOfCardPaidAmount);
        }
        final String _tmpCardPolyline;
        if (_cursor.isNull(_cursorIndexOfCardPolyline)) {
          _tmpCardPolyline = null;
        } else {
          _tmpCardPolyline = _cursor.getString(_cursorIndexOfCardPolyline);
        }
        // Arguments are passed by position, so their order must match RoomOrder's constructor; it
        // is not the column order, because details and orderDate come before paymentMethod here.
        _result = new RoomOrder(_tmpId,_tmpStreetName,_tmpLatitude,_tmpLongitude,_tmpStreetNo,_tmpTown,_tmpBlockNo,_tmpBlockStair,_tmpCityId,_tmpCountry,_tmpNeighbourhood,_tmpIsByDispecer,_tmpDetails,_tmpOrderDate,_tmpPaymentMethod,_tmpDestinationLatitude,_tmpDestinationLongitude,_tmpDestinationStreetName,_tmpDestinationStreetNumber,_tmpDestinationTown,_tmpCardPaidAmount,_tmpCardPolyline);
      } else {
        // No row has this id, so callers get null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on normal return and
      // on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored order in whatever order SQLite yields the rows, since the query has no
   * ORDER BY; an empty table gives an empty list, never null.
   */
  @Override
  public List<RoomOrder> getAll() {
    final String _sql = "SELECT * FROM orders";
    // Zero arguments, as the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetname");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetno");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfBlockNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blockno");
      final int _cursorIndexOfBlockStair = CursorUtil.getColumnIndexOrThrow(_cursor, "blockstair");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNeighbourhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood");
      final int _cursorIndexOfIsByDispecer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_by_dispecer");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
      final int _cursorIndexOfDestinationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLongitude");
      final int _cursorIndexOfDestinationStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStreetName");
      final int _cursorIndexOfDestinationStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStreetNumber");
      final int _cursorIndexOfDestinationTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTown");
      final int _cursorIndexOfCardPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPaidAmount");
      final int _cursorIndexOfCardPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolyline");
      // Sized to the row count up front, so 5 rows give capacity 5 and adding them never grows the
      // array.
      final List<RoomOrder> _result = new ArrayList<RoomOrder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both steps onto each row and ends
      // the loop after the last one.
      while (_cursor.moveToNext()) {
        final RoomOrder _item;
        final Integer _tmpId;
        // Same NULL handling as in get: each column is checked with isNull before it is read, so
        // NULL stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpStreetNo;
        if (_cursor.isNull(_cursorIndexOfStreetNo)) {
          _tmpStreetNo = null;
        } else {
          _tmpStreetNo = _cursor.getString(_cursorIndexOfStreetNo);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpBlockNo;
        if (_cursor.isNull(_cursorIndexOfBlockNo)) {
          _tmpBlockNo = null;
        } else {
          _tmpBlockNo = _cursor.getString(_cursorIndexOfBlockNo);
        }
        final String _tmpBlockStair;
        if (_cursor.isNull(_cursorIndexOfBlockStair)) {
          _tmpBlockStair = null;
        } else {
          _tmpBlockStair = _cursor.getString(_cursorIndexOfBlockStair);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpNeighbourhood;
        if (_cursor.isNull(_cursorIndexOfNeighbourhood)) {
          _tmpNeighbourhood = null;
        } else {
          _tmpNeighbourhood = _cursor.getString(_cursorIndexOfNeighbourhood);
        }
        final Integer _tmpIsByDispecer;
        if (_cursor.isNull(_cursorIndexOfIsByDispecer)) {
          _tmpIsByDispecer = null;
        } else {
          _tmpIsByDispecer = _cursor.getInt(_cursorIndexOfIsByDispecer);
        }
        final Integer _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpOrderDate;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDate = null;
        } else {
          _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        }
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        final String _tmpDestinationStreetName;
        if (_cursor.isNull(_cursorIndexOfDestinationStreetName)) {
          _tmpDestinationStreetName = null;
        } else {
          _tmpDestinationStreetName = _cursor.getString(_cursorIndexOfDestinationStreetName);
        }
        final String _tmpDestinationStreetNumber;
        if (_cursor.isNull(_cursorIndexOfDestinationStreetNumber)) {
          _tmpDestinationStreetNumber = null;
        } else {
          _tmpDestinationStreetNumber = _cursor.getString(_cursorIndexOfDestinationStreetNumber);
        }
        final String _tmpDestinationTown;
        if (_cursor.isNull(_cursorIndexOfDestinationTown)) {
          _tmpDestinationTown = null;
        } else {
          _tmpDestinationTown = _cursor.getString(_cursorIndexOfDestinationTown);
        }
        final String _tmpCardPaidAmount;
        if (_cursor.isNull(_cursorIndexOfCardPaidAmount)) {
          _tmpCardPaidAmount = null;
        } else {
          _tmpCardPaidAmount = _cursor.getString(_cursorIndexOfCardPaidAmount);
        }
        final String _tmpCardPolyline;
        if (_cursor.isNull(_cursorIndexOfCardPolyline)) {
          _tmpCardPolyline = null;
        } else {
          _tmpCardPolyline = _cursor.getString(_cursorIndexOfCardPolyline);
        }
        // Uses the same positional constructor order as get, with details and orderDate before
        // paymentMethod.
        _item = new RoomOrder(_tmpId,_tmpStreetName,_tmpLatitude,_tmpLongitude,_tmpStreetNo,_tmpTown,_tmpBlockNo,_tmpBlockStair,_tmpCityId,_tmpCountry,_tmpNeighbourhood,_tmpIsByDispecer,_tmpDetails,_tmpOrderDate,_tmpPaymentMethod,_tmpDestinationLatitude,_tmpDestinationLongitude,_tmpDestinationStreetName,_tmpDestinationStreetNumber,_tmpDestinationTown,_tmpCardPaidAmount,_tmpCardPolyline);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if building a RoomOrder throws partway
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
