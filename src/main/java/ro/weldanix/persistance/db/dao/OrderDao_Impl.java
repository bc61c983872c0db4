/*
 * Stores one Order object as a single flat row of the `Order` SQLite table through Room, and reads
 * it back. The order's pickup, destination and intermediary-destination addresses, its driver,
 * payment method, tip and ride info are split into columns: address columns carry a prefix, driver
 * columns do not. Each write method takes a Kotlin Continuation and hands a Callable to
 * CoroutinesRoom.execute, which opens an explicit transaction around one statement. The reads map
 * only the first row the cursor returns: getOrder does it once, and observeOrder does it again as
 * a Flow whenever the table changes. None of the UPDATE statements filters by order id, so each
 * update acts on every row that matches.
 */
package ro.weldanix.persistance.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.Converters;
import ro.weldanix.persistance.db.entity.Address;
import ro.weldanix.persistance.db.entity.Driver;
import ro.weldanix.persistance.db.entity.Order;
import ro.weldanix.persistance.db.entity.PaymentMethod;
import ro.weldanix.persistance.db.entity.RideInfo;
import ro.weldanix.persistance.db.entity.Tip;

public final class OrderDao_Impl implements OrderDao {
  /**
   * Converts the orderOptions list to one text value for its column and back again. bind() uses
   * fromIntList and both readers use fromStringIntList, so the two conversions must stay inverses
   * of each other or options will not survive a write followed by a read.
   */
  private final Converters __converters = new Converters();

  /**
   * The database that every transaction, shared statement and query in this class runs against. It
   * is set once by the constructor and shared by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Order, all 82 columns at once, through the INSERT OR REPLACE statement defined
   * in the constructor. insert() is the only method that uses it.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Each SharedSQLiteStatement field below caches one fixed SQL statement. A method acquires it,
   * binds its arguments, executes it and releases it in a finally block. Release is what lets the
   * next call reuse the statement, so any new method that acquires one of these must keep that
   * try/finally shape.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Backs setOrderStatus. Its SQL has one placeholder and no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOrderStatus;

  /**
   * Backs addDriverToOrder. Its SQL has 21 placeholders, whose order has to match the bind calls
   * in that method.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddDriverToOrder;

  /**
   * Backs updateDriverInfo, the only update here that restricts which rows it touches, and only to
   * rows that already have a driverId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDriverInfo;

  /**
   * Backs updateTip. It writes the two tip columns on every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTip;

  /**
   * Builds the insert adapter and the five shared statements against the same database. Their SQL
   * text comes from the createQuery overrides, so changing a query means editing the string in the
   * matching anonymous class below.
   */
  public OrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL through createQuery and fills each placeholder through bind.
    // The two must agree position by position for every one of the 82 columns.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that a new row clashing with an existing row on a primary-key or
        // unique constraint replaces that row instead of raising an error. The column list follows
        // the layout bind() uses for positions 1 to 82: order fields 1-5, pickup 6-19, destination
        // 20-33, intermediary 34-47, driver 48-70, payment 71-75, tip 76-77, ride info 78-82.
        // Inserting a column means shifting every later index in bind().
        return "INSERT OR REPLACE INTO `Order` (`id`,`orderId`,`orderStatus`,`orderDate`,`orderOptions`,`pickupaddressId`,`pickupstreetName`,`pickupstreetNumber`,`pickupblockNumber`,`pickupentranceNumber`,`pickupcity`,`pickupcounty`,`pickupcountry`,`pickuplatitude`,`pickuplongitude`,`pickupisFavorite`,`pickupfavoriteLabel`,`pickuppreSetFavoriteAddressType`,`pickupnotesForDriver`,`destinationaddressId`,`destinationstreetName`,`destinationstreetNumber`,`destinationblockNumber`,`destinationentranceNumber`,`destinationcity`,`destinationcounty`,`destinationcountry`,`destinationlatitude`,`destinationlongitude`,`destinationisFavorite`,`destinationfavoriteLabel`,`destinationpreSetFavoriteAddressType`,`destinationnotesForDriver`,`intermediaryDestinationaddressId`,`intermediaryDestinationstreetName`,`intermediaryDestinationstreetNumber`,`intermediaryDestinationblockNumber`,`intermediaryDestinationentranceNumber`,`intermediaryDestinationcity`,`intermediaryDestinationcounty`,`intermediaryDestinationcountry`,`intermediaryDestinationlatitude`,`intermediaryDestinationlongitude`,`intermediaryDestinationisFavorite`,`intermediaryDestinationfavoriteLabel`,`intermediaryDestinationpreSetFavoriteAddressType`,`intermediaryDestinationnotesForDriver`,`driverId`,`phoneNumber`,`firstName`,`lastName`,`mobileOsType`,`callSign`,`pricePerKm`,`latitude`,`longitude`,`taxiFirm`,`profilePictureUrl`,`rating`,`ratingPercent`,`reviews`,`carModel`,`isFavorite`,`isBlocked`,`carLicenseNumber`,`driverResponseTime`,`driverDistance`,`eta`,`etaTS`,`offerPosition`,`paymentId`,`paymentType`,`paymentIdentifierForDisplay`,`creditCardIssuer`,`expirationDate`,`tipId`,`value`,`rideInfoId`,`path`,`duration`,`min`,`max`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the statement from one Order. Pickup, payment method, tip and ride info are
      // dereferenced with no null check, so the Order must carry all four. Destination,
      // intermediary destination and driver may be null, and then their columns get SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Order entity) {
        // Positions 1 to 5 hold the order's own fields. The id and status ints are widened to long
        // for binding, and the date must be non-null because it goes straight to bindString.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getOrderStatus());
        stmt.bindString(4, entity.getOrderDate());
        // orderOptions is stored as the converter's string form, not as a child table, so reading
        // it back depends entirely on fromStringIntList parsing exactly what fromIntList produced.
        stmt.bindString(5, __converters.fromIntList(entity.getOrderOptions()));
        // Pickup fills positions 6 to 19. Every later section repeats this 14-column address
        // layout at a new offset: +14 for destination, +28 for intermediary.
        final Address _tmpPickupAddress = entity.getPickupAddress();
        stmt.bindLong(6, _tmpPickupAddress.getAddressId());
        stmt.bindString(7, _tmpPickupAddress.getStreetName());
        stmt.bindString(8, _tmpPickupAddress.getStreetNumber());
        stmt.bindString(9, _tmpPickupAddress.getBlockNumber());
        stmt.bindString(10, _tmpPickupAddress.getEntranceNumber());
        stmt.bindString(11, _tmpPickupAddress.getCity());
        stmt.bindString(12, _tmpPickupAddress.getCounty());
        stmt.bindString(13, _tmpPickupAddress.getCountry());
        stmt.bindDouble(14, _tmpPickupAddress.getLatitude());
        stmt.bindDouble(15, _tmpPickupAddress.getLongitude());
        // Flags are stored as 1 for true and 0 for false. The readers treat any nonzero value as
        // true, so a 2 written by other code would also read back as true.
        final int _tmp = _tmpPickupAddress.isFavorite() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // Only the favorite label and the preset address type are checked for null before binding.
        // The other address strings go straight to bindString, so they have to be present.
        if (_tmpPickupAddress.getFavoriteLabel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpPickupAddress.getFavoriteLabel());
        }
        if (_tmpPickupAddress.getPreSetFavoriteAddressType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpPickupAddress.getPreSetFavoriteAddressType());
        }
        // Notes for the driver are bound without a null check, so an address needs a non-null
        // notes string to be inserted.
        stmt.bindString(19, _tmpPickupAddress.getNotesForDriver());
        // Destination is optional. When present, its 14 fields fill positions 20 to 33. When
        // absent, all 14 columns are set to NULL, and that all-NULL pattern is exactly what the
        // readers test for when they rebuild a null destination.
        final Address _tmpDestinationAddress = entity.getDestinationAddress();
        if (_tmpDestinationAddress != null) {
          stmt.bindLong(20, _tmpDestinationAddress.getAddressId());
          stmt.bindString(21, _tmpDestinationAddress.getStreetName());
          stmt.bindString(22, _tmpDestinationAddress.getStreetNumber());
          stmt.bindString(23, _tmpDestinationAddress.getBlockNumber());
          stmt.bindString(24, _tmpDestinationAddress.getEntranceNumber());
          stmt.bindString(25, _tmpDestinationAddress.getCity());
          stmt.bindString(26, _tmpDestinationAddress.getCounty());
          stmt.bindString(27, _tmpDestinationAddress.getCountry());
          stmt.bindDouble(28, _tmpDestinationAddress.getLatitude());
          stmt.bindDouble(29, _tmpDestinationAddress.getLongitude());
          // Same 1/0 flag encoding as pickup, so the readers decode all three addresses the same
          // way.
          final int _tmp_1 = _tmpDestinationAddress.isFavorite() ? 1 : 0;
          stmt.bindLong(30, _tmp_1);
          if (_tmpDestinationAddress.getFavoriteLabel() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpDestinationAddress.getFavoriteLabel());
          }
          if (_tmpDestinationAddress.getPreSetFavoriteAddressType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpDestinationAddress.getPreSetFavoriteAddressType());
          }
          // Last destination column, position 33. The intermediary block must start at 34 to stay
          // aligned with the column list.
          stmt.bindString(33, _tmpDestinationAddress.getNotesForDriver());
        } else {
          // Every one of the 14 columns has to be nulled, not just the id. A reader treats the
          // address as missing only when all of them are NULL, and a leftover value would rebuild
          // a partly empty Address.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The intermediary destination follows the same optional pattern as destination, at
        // positions 34 to 47.
        final Address _tmpIntermediaryDestinationAddress = entity.getIntermediaryDestinationAddress();
        if (_tmpIntermediaryDestinationAddress != null) {
          stmt.bindLong(34, _tmpIntermediaryDestinationAddress.getAddressId());
          stmt.bindString(35, _tmpIntermediaryDestinationAddress.getStreetName());
          stmt.bindString(36, _tmpIntermediaryDestinationAddress.getStreetNumber());
          stmt.bindString(37, _tmpIntermediaryDestinationAddress.getBlockNumber());
          stmt.bindString(38, _tmpIntermediaryDestinationAddress.getEntranceNumber());
          stmt.bindString(39, _tmpIntermediaryDestinationAddress.getCity());
          stmt.bindString(40, _tmpIntermediaryDestinationAddress.getCounty());
          stmt.bindString(41, _tmpIntermediaryDestinationAddress.getCountry());
          stmt.bindDouble(42, _tmpIntermediaryDestinationAddress.getLatitude());
          stmt.bindDouble(43, _tmpIntermediaryDestinationAddress.getLongitude());
          final int _tmp_2 = _tmpIntermediaryDestinationAddress.isFavorite() ? 1 : 0;
          stmt.bindLong(44, _tmp_2);
          if (_tmpIntermediaryDestinationAddress.getFavoriteLabel() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpIntermediaryDestinationAddress.getFavoriteLabel());
          }
          if (_tmpIntermediaryDestinationAddress.getPreSetFavoriteAddressType() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpIntermediaryDestinationAddress.getPreSetFavoriteAddressType());
          }
          // Closes the intermediary block at 47, so the driver starts at 48.
          stmt.bindString(47, _tmpIntermediaryDestinationAddress.getNotesForDriver());
        } else {
          // A missing intermediary destination nulls all 14 of its columns, so the readers'
          // all-NULL test returns null for it.
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // The driver fills positions 48 to 70 under unprefixed names. Its latitude, longitude and
        // isFavorite therefore live in columns called plain "latitude", "longitude" and
        // "isFavorite", separate from the prefixed address columns with similar names.
        final Driver _tmpDriver = entity.getDriver();
        if (_tmpDriver != null) {
          stmt.bindLong(48, _tmpDriver.getDriverId());
          stmt.bindString(49, _tmpDriver.getPhoneNumber());
          stmt.bindString(50, _tmpDriver.getFirstName());
          stmt.bindString(51, _tmpDriver.getLastName());
          stmt.bindString(52, _tmpDriver.getMobileOsType());
          stmt.bindString(53, _tmpDriver.getCallSign());
          stmt.bindString(54, _tmpDriver.getPricePerKm());
          stmt.bindDouble(55, _tmpDriver.getLatitude());
          stmt.bindDouble(56, _tmpDriver.getLongitude());
          stmt.bindString(57, _tmpDriver.getTaxiFirm());
          stmt.bindString(58, _tmpDriver.getProfilePictureUrl());
          // rating is a float in Driver but is bound with bindDouble, which widens it. The readers
          // narrow it again with getFloat, so a float value round-trips unchanged.
          stmt.bindDouble(59, _tmpDriver.getRating());
          stmt.bindDouble(60, _tmpDriver.getRatingPercent());
          stmt.bindLong(61, _tmpDriver.getReviews());
          stmt.bindString(62, _tmpDriver.getCarModel());
          // The driver has two flags, favorite and blocked, and both use the 1/0 encoding at
          // positions 63 and 64.
          final int _tmp_3 = _tmpDriver.isFavorite() ? 1 : 0;
          stmt.bindLong(63, _tmp_3);
          final int _tmp_4 = _tmpDriver.isBlocked() ? 1 : 0;
          stmt.bindLong(64, _tmp_4);
          stmt.bindString(65, _tmpDriver.getCarLicenseNumber());
          stmt.bindString(66, _tmpDriver.getDriverResponseTime());
          stmt.bindDouble(67, _tmpDriver.getDriverDistance());
          stmt.bindLong(68, _tmpDriver.getEta());
          // etaTS is the only driver field checked for null, because it is a boxed Long. Null
          // becomes SQL NULL here and comes back as null in the readers.
          if (_tmpDriver.getEtaTS() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _tmpDriver.getEtaTS());
          }
          // offerPosition at 70 is the last driver column and is not nulled separately, because
          // only the whole-driver branch below writes NULL to it.
          stmt.bindLong(70, _tmpDriver.getOfferPosition());
        } else {
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        // Payment method fills positions 71 to 75. Its id, type and display identifier are
        // required and bound directly.
        final PaymentMethod _tmpPaymentMethod = entity.getPaymentMethod();
        stmt.bindString(71, _tmpPaymentMethod.getPaymentId());
        stmt.bindLong(72, _tmpPaymentMethod.getPaymentType());
        stmt.bindString(73, _tmpPaymentMethod.getPaymentIdentifierForDisplay());
        // Card issuer and expiration date are the payment fields allowed to be null, and each gets
        // SQL NULL when missing.
        if (_tmpPaymentMethod.getCreditCardIssuer() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, _tmpPaymentMethod.getCreditCardIssuer());
        }
        if (_tmpPaymentMethod.getExpirationDate() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, _tmpPaymentMethod.getExpirationDate());
        }
        final Tip _tmpTip = entity.getTip();
        // The tip fills positions 76 and 77. updateTip later overwrites exactly these two columns,
        // "tipId" and "value".
        stmt.bindLong(76, _tmpTip.getTipId());
        stmt.bindLong(77, _tmpTip.getValue());
        // Ride info fills positions 78 to 82. Like pickup, payment and tip, it is dereferenced
        // without a null check.
        final RideInfo _tmpRideInfo = entity.getRideInfo();
        stmt.bindLong(78, _tmpRideInfo.getRideInfoId());
        // Among the ride-info strings, only path may be null. min and max go straight to
        // bindString and must be present.
        if (_tmpRideInfo.getPath() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, _tmpRideInfo.getPath());
        }
        // duration is bound as a double, and the readers read it back with getDouble.
        stmt.bindDouble(80, _tmpRideInfo.getDuration());
        stmt.bindString(81, _tmpRideInfo.getMin());
        stmt.bindString(82, _tmpRideInfo.getMax());
      }
    };
    // Deletes every row in the table, not one order. delete() binds nothing before running it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `Order`";
        return _query;
      }
    };
    // With no WHERE clause, the single bound status is written to every row in the table.
    this.__preparedStmtOfSetOrderStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE `Order` SET orderStatus = ?";
        return _query;
      }
    };
    // Copies 21 driver fields into every row in one statement. etaTS and offerPosition are not in
    // the SET list, so they keep their old values, which are NULL on a row inserted without a
    // driver. Because driverId becomes non-null, the readers will then build a Driver from that
    // row, with etaTS read as null.
    this.__preparedStmtOfAddDriverToOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE `Order` SET \n"
                + "            driverId = ?,\n"
                + "            phoneNumber = ?,\n"
                + "            firstName = ?,\n"
                + "            lastName = ?,\n"
                + "            mobileOsType = ?,\n"
                + "            callSign = ?,\n"
                + "            pricePerKm = ?,\n"
                + "            latitude = ?,\n"
                + "            longitude = ?,\n"
                + "            taxiFirm = ?,\n"
                + "            profilePictureUrl = ?,\n"
                + "            rating = ?,\n"
                + "            ratingPercent = ?,\n"
                + "            reviews = ?,\n"
                + "            carModel = ?,\n"
                + "            isFavorite = ?,\n"
                + "            isBlocked = ?,\n"
                + "            carLicenseNumber = ?,\n"
                + "            driverResponseTime = ?,\n"
                + "            driverDistance = ?,\n"
                + "            eta = ?\n"
                + "        ";
        return _query;
      }
    };
    // Refreshes the driver's position, distance, ETA and the order status in one statement. Rows
    // with a NULL driverId are left unchanged, so calling this before addDriverToOrder has filled
    // the driver changes nothing. It also writes orderStatus, the same column setOrderStatus
    // writes.
    this.__preparedStmtOfUpdateDriverInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE `Order` SET\n"
                + "            latitude = ?,\n"
                + "            longitude = ?,\n"
                + "            driverDistance = ?,\n"
                + "            orderStatus = ?,\n"
                + "            eta = ?,\n"
                + "            etaTS = ?\n"
                + "            WHERE driverId IS NOT NULL\n"
                + "        ";
        return _query;
      }
    };
    // Replaces the tip id and value on every row. The column names must stay in sync with the tip
    // section of the INSERT.
    this.__preparedStmtOfUpdateTip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE `Order` SET \n"
                + "            tipId = ?,\n"
                + "            value = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  /**
   * Suspends the caller until the whole Order row is written. The true argument marks the Callable
   * as a write for CoroutinesRoom.execute, and the Callable also opens its own explicit
   * transaction around the insert. It resolves to Unit and reports no row id.
   */
  @Override
  public Object insert(final Order entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction and endTransaction are paired through finally, so the transaction is
        // always closed even when the insert throws.
        __db.beginTransaction();
        try {
          // A null pickup, payment method, tip or ride info makes bind() throw a
          // NullPointerException here. setTransactionSuccessful is then skipped, so endTransaction
          // does not commit the partial row.
          __insertionAdapterOfOrder.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful ran first. Otherwise the insert is rolled
          // back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table using the shared DELETE statement inside a transaction, and suspends until
   * that finishes.
   */
  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Reserves the shared statement for this call. The outer finally releases it whether the
        // delete commits or throws, so a failure does not leave the statement held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count returned here is discarded. Deleting from an already empty
            // table is not an error and still resolves to Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs after endTransaction, so the statement is handed back only once the transaction
          // is closed.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes one status value into every row of the table. On an empty table the update matches
   * nothing and still completes normally.
   */
  @Override
  public Object setOrderStatus(final int orderStatus, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the try blocks open, so the binding step is
        // outside the finally that releases it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderStatus.acquire();
        int _argIndex = 1;
        // The single placeholder sits at position 1. The int status is widened to long for
        // binding.
        _stmt.bindLong(_argIndex, orderStatus);
        try {
          __db.beginTransaction();
          try {
            // Runs inside an explicit transaction, even though this is a single UPDATE, so it
            // follows the same commit and rollback rule as the other writes.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetOrderStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Binds all 21 driver parameters in the same order as the SET list, positions 1 to 21.
   * Reordering the SQL without reordering these bind calls would silently put values in the wrong
   * columns. The update has no WHERE clause, so every row receives the same driver.
   */
  @Override
  public Object addDriverToOrder(final int driverId, final String phoneNumber,
      final String firstName, final String lastName, final String mobileOsType,
      final String callSign, final String pricePerKm, final double latitude, final double longitude,
      final String taxiFirm, final String profilePictureUrl, final float rating,
      final double ratingPercent, final int reviews, final String carModel,
      final boolean isFavorite, final boolean isBlocked, final String carLicenseNumber,
      final String driverResponseTime, final double driverDistance, final int eta,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before binding. The release at the end of the outer finally returns it for the
        // next driver assignment.
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddDriverToOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, driverId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, phoneNumber);
        _argIndex = 3;
        _stmt.bindString(_argIndex, firstName);
        _argIndex = 4;
        _stmt.bindString(_argIndex, lastName);
        _argIndex = 5;
        _stmt.bindString(_argIndex, mobileOsType);
        _argIndex = 6;
        _stmt.bindString(_argIndex, callSign);
        _argIndex = 7;
        _stmt.bindString(_argIndex, pricePerKm);
        _argIndex = 8;
        _stmt.bindDouble(_argIndex, latitude);
        _argIndex = 9;
        _stmt.bindDouble(_argIndex, longitude);
        _argIndex = 10;
        _stmt.bindString(_argIndex, taxiFirm);
        _argIndex = 11;
        _stmt.bindString(_argIndex, profilePictureUrl);
        _argIndex = 12;
        _stmt.bindDouble(_argIndex, rating);
        _argIndex = 13;
        _stmt.bindDouble(_argIndex, ratingPercent);
        _argIndex = 14;
        _stmt.bindLong(_argIndex, reviews);
        _argIndex = 15;
        _stmt.bindString(_argIndex, carModel);
        _argIndex = 16;
        // Uses the same 1/0 flag encoding as the insert path, so a driver added here reads back
        // the same way as one written by insert().
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 17;
        final int _tmp_1 = isBlocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 18;
        _stmt.bindString(_argIndex, carLicenseNumber);
        _argIndex = 19;
        _stmt.bindString(_argIndex, driverResponseTime);
        _argIndex = 20;
        _stmt.bindDouble(_argIndex, driverDistance);
        _argIndex = 21;
        _stmt.bindLong(_argIndex, eta);
        // Binding is done before the transaction opens, so only executing the statement is inside
        // the transaction.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfAddDriverToOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Updates live driver data on rows that already have a driver. The distance parameter goes into
   * the driverDistance column. etaTS is a primitive long here, so this path can never store NULL
   * for it: passing 0 stores 0, and the readers return Long 0, not null.
   */
  @Override
  public Object updateDriverInfo(final double latitude, final double longitude,
      final double distance, final int orderStatus, final int eta, final long etaTS,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDriverInfo.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, latitude);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, longitude);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, distance);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, orderStatus);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, eta);
        _argIndex = 6;
        // Position 6 matches etaTS, the last assignment in the SET list, before the WHERE clause.
        // The WHERE clause adds no placeholders.
        _stmt.bindLong(_argIndex, etaTS);
        try {
          __db.beginTransaction();
          try {
            // If no row has a driver, the update matches zero rows, the transaction still commits,
            // and the call resolves to Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDriverInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes a tip id and value onto every row with a two-placeholder UPDATE, using the same
   * acquire, transaction and release order as the other writes.
   */
  @Override
  public Object updateTip(final int tipId, final int value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement serves only this method. It must be released, and is in the outer
        // finally, before another updateTip call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTip.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tipId);
        _argIndex = 2;
        // value goes to position 2, which the SQL assigns to the "value" column. The tipId column
        // is at position 1.
        _stmt.bindLong(_argIndex, value);
        try {
          __db.beginTransaction();
          try {
            // Runs in its own transaction so the two tip columns change together or not at all.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTip.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads the table once. It prepares a SELECT with no arguments, maps the first row to an Order,
   * and returns null when the table is empty. The query object and cursor are freed in the finally
   * block on every exit path.
   */
  @Override
  public Object getOrder(final Continuation<? super Order> continuation) {
    final String _sql = "SELECT * FROM `Order`";
    // The second argument is the number of bind arguments, 0, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument tells CoroutinesRoom.execute that this read needs no transaction. The
    // cancellation signal is passed along with the Callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Order>() {
      @Override
      @Nullable
      public Order call() throws Exception {
        // Opens the cursor. Everything that follows, including the column lookups and the mapping,
        // sits inside the try whose finally closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than by position, so the column order of SELECT *
          // does not matter. If a column is missing, getColumnIndexOrThrow throws instead of
          // letting the code read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfOrderOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOptions");
          // The pickup address columns carry the "pickup" prefix, and their index variables use
          // unsuffixed names.
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupaddressId");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupstreetName");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupstreetNumber");
          final int _cursorIndexOfBlockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupblockNumber");
          final int _cursorIndexOfEntranceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupentranceNumber");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupcity");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupcounty");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupcountry");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickuplatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickuplongitude");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupisFavorite");
          final int _cursorIndexOfFavoriteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupfavoriteLabel");
          final int _cursorIndexOfPreSetFavoriteAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickuppreSetFavoriteAddressType");
          final int _cursorIndexOfNotesForDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupnotesForDriver");
          // Destination index variables end in _1 and intermediary ones in _2, matching the
          // prefixes "destination" and "intermediaryDestination".
          final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationaddressId");
          final int _cursorIndexOfStreetName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationstreetName");
          final int _cursorIndexOfStreetNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationstreetNumber");
          final int _cursorIndexOfBlockNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationblockNumber");
          final int _cursorIndexOfEntranceNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationentranceNumber");
          final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationcity");
          final int _cursorIndexOfCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationcounty");
          final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationcountry");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationlatitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationlongitude");
          final int _cursorIndexOfIsFavorite_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationisFavorite");
          final int _cursorIndexOfFavoriteLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationfavoriteLabel");
          final int _cursorIndexOfPreSetFavoriteAddressType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationpreSetFavoriteAddressType");
          final int _cursorIndexOfNotesForDriver_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationnotesForDriver");
          final int _cursorIndexOfAddressId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationaddressId");
          final int _cursorIndexOfStreetName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationstreetName");
          final int _cursorIndexOfStreetNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationstreetNumber");
          final int _cursorIndexOfBlockNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationblockNumber");
          final int _cursorIndexOfEntranceNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationentranceNumber");
          final int _cursorIndexOfCity_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationcity");
          final int _cursorIndexOfCounty_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationcounty");
          final int _cursorIndexOfCountry_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationcountry");
          final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationlatitude");
          final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationlongitude");
          final int _cursorIndexOfIsFavorite_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationisFavorite");
          final int _cursorIndexOfFavoriteLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationfavoriteLabel");
          final int _cursorIndexOfPreSetFavoriteAddressType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationpreSetFavoriteAddressType");
          final int _cursorIndexOfNotesForDriver_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationnotesForDriver");
          // Driver columns have no prefix. That is why the driver's latitude, longitude and
          // isFavorite indices get the suffix _3: to tell them apart from the three address
          // versions.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMobileOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOsType");
          final int _cursorIndexOfCallSign = CursorUtil.getColumnIndexOrThrow(_cursor, "callSign");
          final int _cursorIndexOfPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerKm");
          // The plain "latitude" column belongs to the driver, not to any address.
          final int _cursorIndexOfLatitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaxiFirm = CursorUtil.getColumnIndexOrThrow(_cursor, "taxiFirm");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPercent");
          final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
          final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "carModel");
          // The plain "isFavorite" column is the driver's flag, distinct from the prefixed address
          // flags.
          final int _cursorIndexOfIsFavorite_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfCarLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carLicenseNumber");
          final int _cursorIndexOfDriverResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "driverResponseTime");
          final int _cursorIndexOfDriverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDistance");
          final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
          final int _cursorIndexOfEtaTS = CursorUtil.getColumnIndexOrThrow(_cursor, "etaTS");
          final int _cursorIndexOfOfferPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPosition");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfPaymentIdentifierForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentIdentifierForDisplay");
          final int _cursorIndexOfCreditCardIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardIssuer");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfRideInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideInfoId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          // _result is assigned on both branches below, so the method returns either a fully built
          // Order or null.
          final Order _result;
          // Only the first row is mapped and any other rows are ignored. When the table is empty,
          // moveToFirst returns false and the method returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpOrderStatus;
            _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            final List<Integer> _tmpOrderOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrderOptions);
            // Rebuilds the options list by applying the converter's parsing to the stored text,
            // the inverse of the fromIntList call in bind().
            _tmpOrderOptions = __converters.fromStringIntList(_tmp);
            // Pickup is always rebuilt, with no all-NULL test. The insert path writes every pickup
            // column that bind() treats as required.
            final Address _tmpPickupAddress;
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            final String _tmpStreetNumber;
            _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            final String _tmpBlockNumber;
            _tmpBlockNumber = _cursor.getString(_cursorIndexOfBlockNumber);
            final String _tmpEntranceNumber;
            _tmpEntranceNumber = _cursor.getString(_cursorIndexOfEntranceNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero value decodes as true: 1 or 2 gives true, and only 0 gives false.
            _tmpIsFavorite = _tmp_1 != 0;
            final String _tmpFavoriteLabel;
            // Only the label and preset type get an isNull check, matching the two pickup fields
            // that bind() allows to be null.
            if (_cursor.isNull(_cursorIndexOfFavoriteLabel)) {
              _tmpFavoriteLabel = null;
            } else {
              _tmpFavoriteLabel = _cursor.getString(_cursorIndexOfFavoriteLabel);
            }
            final String _tmpPreSetFavoriteAddressType;
            if (_cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType)) {
              _tmpPreSetFavoriteAddressType = null;
            } else {
              _tmpPreSetFavoriteAddressType = _cursor.getString(_cursorIndexOfPreSetFavoriteAddressType);
            }
            final String _tmpNotesForDriver;
            // Notes are read without a null check, mirroring the insert path, which requires them.
            _tmpNotesForDriver = _cursor.getString(_cursorIndexOfNotesForDriver);
            // The Address constructor takes its 14 values in the same order as the pickup columns
            // in the INSERT list.
            _tmpPickupAddress = new Address(_tmpAddressId,_tmpStreetName,_tmpStreetNumber,_tmpBlockNumber,_tmpEntranceNumber,_tmpCity,_tmpCounty,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpIsFavorite,_tmpFavoriteLabel,_tmpPreSetFavoriteAddressType,_tmpNotesForDriver);
            final Address _tmpDestinationAddress;
            // Destination is treated as missing only when all 14 of its columns are NULL, which is
            // exactly what bind() writes for a null destination. If even one column is non-null,
            // an Address is built from all 14, and the non-nullable columns are read without their
            // own null checks.
            if (!(_cursor.isNull(_cursorIndexOfAddressId_1) && _cursor.isNull(_cursorIndexOfStreetName_1) && _cursor.isNull(_cursorIndexOfStreetNumber_1) && _cursor.isNull(_cursorIndexOfBlockNumber_1) && _cursor.isNull(_cursorIndexOfEntranceNumber_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfIsFavorite_1) && _cursor.isNull(_cursorIndexOfFavoriteLabel_1) && _cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_1) && _cursor.isNull(_cursorIndexOfNotesForDriver_1))) {
              final int _tmpAddressId_1;
              _tmpAddressId_1 = _cursor.getInt(_cursorIndexOfAddressId_1);
              final String _tmpStreetName_1;
              _tmpStreetName_1 = _cursor.getString(_cursorIndexOfStreetName_1);
              final String _tmpStreetNumber_1;
              _tmpStreetNumber_1 = _cursor.getString(_cursorIndexOfStreetNumber_1);
              final String _tmpBlockNumber_1;
              _tmpBlockNumber_1 = _cursor.getString(_cursorIndexOfBlockNumber_1);
              final String _tmpEntranceNumber_1;
              _tmpEntranceNumber_1 = _cursor.getString(_cursorIndexOfEntranceNumber_1);
              final String _tmpCity_1;
              _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
              final String _tmpCounty_1;
              _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
              final String _tmpCountry_1;
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final boolean _tmpIsFavorite_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite_1);
              _tmpIsFavorite_1 = _tmp_2 != 0;
              final String _tmpFavoriteLabel_1;
              if (_cursor.isNull(_cursorIndexOfFavoriteLabel_1)) {
                _tmpFavoriteLabel_1 = null;
              } else {
                _tmpFavoriteLabel_1 = _cursor.getString(_cursorIndexOfFavoriteLabel_1);
              }
              final String _tmpPreSetFavoriteAddressType_1;
              if (_cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_1)) {
                _tmpPreSetFavoriteAddressType_1 = null;
              } else {
                _tmpPreSetFavoriteAddressType_1 = _cursor.getString(_cursorIndexOfPreSetFavoriteAddressType_1);
              }
              final String _tmpNotesForDriver_1;
              _tmpNotesForDriver_1 = _cursor.getString(_cursorIndexOfNotesForDriver_1);
              // The destination Address is built with the same argument order as pickup, using the
              // _1 values.
              _tmpDestinationAddress = new Address(_tmpAddressId_1,_tmpStreetName_1,_tmpStreetNumber_1,_tmpBlockNumber_1,_tmpEntranceNumber_1,_tmpCity_1,_tmpCounty_1,_tmpCountry_1,_tmpLatitude_1,_tmpLongitude_1,_tmpIsFavorite_1,_tmpFavoriteLabel_1,_tmpPreSetFavoriteAddressType_1,_tmpNotesForDriver_1);
            } else {
              // Reached only when every destination column is NULL, so an absent destination comes
              // back as null rather than as an empty Address.
              _tmpDestinationAddress = null;
            }
            final Address _tmpIntermediaryDestinationAddress;
            // The intermediary destination uses the same all-NULL test as destination, over its 14
            // _2 columns.
            if (!(_cursor.isNull(_cursorIndexOfAddressId_2) && _cursor.isNull(_cursorIndexOfStreetName_2) && _cursor.isNull(_cursorIndexOfStreetNumber_2) && _cursor.isNull(_cursorIndexOfBlockNumber_2) && _cursor.isNull(_cursorIndexOfEntranceNumber_2) && _cursor.isNull(_cursorIndexOfCity_2) && _cursor.isNull(_cursorIndexOfCounty_2) && _cursor.isNull(_cursorIndexOfCountry_2) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfIsFavorite_2) && _cursor.isNull(_cursorIndexOfFavoriteLabel_2) && _cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_2) && _cursor.isNull(_cursorIndexOfNotesForDriver_2))) {
              final int _tmpAddressId_2;
              _tmpAddressId_2 = _cursor.getInt(_cursorIndexOfAddressId_2);
              final String _tmpStreetName_2;
              _tmpStreetName_2 = _cursor.getString(_cursorIndexOfStreetName_2);
              final String _tmpStreetNumber_2;
              _tmpStreetNumber_2 = _cursor.getString(_cursorIndexOfStreetNumber_2);
              final String _tmpBlockNumber_2;
              _tmpBlockNumber_2 = _cursor.getString(_cursorIndexOfBlockNumber_2);
              final String _tmpEntranceNumber_2;
              _tmpEntranceNumber_2 = _cursor.getString(_cursorIndexOfEntranceNumber_2);
              final String _tmpCity_2;
              _tmpCity_2 = _cursor.getString(_cursorIndexOfCity_2);
              final String _tmpCounty_2;
              _tmpCounty_2 = _cursor.getString(_cursorIndexOfCounty_2);
              final String _tmpCountry_2;
              _tmpCountry_2 = _cursor.getString(_cursorIndexOfCountry_2);
              final double _tmpLatitude_2;
              _tmpLatitude_2 = _cursor.getDouble(_cursorIndexOfLatitude_2);
              final double _tmpLongitude_2;
              _tmpLongitude_2 = _cursor.getDouble(_cursorIndexOfLongitude_2);
              final boolean _tmpIsFavorite_2;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite_2);
              _tmpIsFavorite_2 = _tmp_3 != 0;
              final String _tmpFavoriteLabel_2;
              if (_cursor.isNull(_cursorIndexOfFavoriteLabel_2)) {
                _tmpFavoriteLabel_2 = null;
              } else {
                _tmpFavoriteLabel_2 = _cursor.getString(_cursorIndexOfFavoriteLabel_2);
              }
              final String _tmpPreSetFavoriteAddressType_2;
              if (_cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_2)) {
                _tmpPreSetFavoriteAddressType_2 = null;
              } else {
                _tmpPreSetFavoriteAddressType_2 = _cursor.getString(_cursorIndexOfPreSetFavoriteAddressType_2);
              }
              final String _tmpNotesForDriver_2;
              _tmpNotesForDriver_2 = _cursor.getString(_cursorIndexOfNotesForDriver_2);
              _tmpIntermediaryDestinationAddress = new Address(_tmpAddressId_2,_tmpStreetName_2,_tmpStreetNumber_2,_tmpBlockNumber_2,_tmpEntranceNumber_2,_tmpCity_2,_tmpCounty_2,_tmpCountry_2,_tmpLatitude_2,_tmpLongitude_2,_tmpIsFavorite_2,_tmpFavoriteLabel_2,_tmpPreSetFavoriteAddressType_2,_tmpNotesForDriver_2);
            } else {
              _tmpIntermediaryDestinationAddress = null;
            }
            final Driver _tmpDriver;
            // The driver uses the same all-NULL test, over 23 columns. After addDriverToOrder
            // fills a driver-less row, driverId is non-null, so this test fails and a Driver is
            // built even though etaTS and offerPosition were never written by that update. etaTS
            // then comes back null through its own isNull check.
            if (!(_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMobileOsType) && _cursor.isNull(_cursorIndexOfCallSign) && _cursor.isNull(_cursorIndexOfPricePerKm) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfTaxiFirm) && _cursor.isNull(_cursorIndexOfProfilePictureUrl) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingPercent) && _cursor.isNull(_cursorIndexOfReviews) && _cursor.isNull(_cursorIndexOfCarModel) && _cursor.isNull(_cursorIndexOfIsFavorite_3) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfCarLicenseNumber) && _cursor.isNull(_cursorIndexOfDriverResponseTime) && _cursor.isNull(_cursorIndexOfDriverDistance) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfEtaTS) && _cursor.isNull(_cursorIndexOfOfferPosition))) {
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
              final double _tmpLatitude_3;
              _tmpLatitude_3 = _cursor.getDouble(_cursorIndexOfLatitude_3);
              final double _tmpLongitude_3;
              _tmpLongitude_3 = _cursor.getDouble(_cursorIndexOfLongitude_3);
              final String _tmpTaxiFirm;
              _tmpTaxiFirm = _cursor.getString(_cursorIndexOfTaxiFirm);
              final String _tmpProfilePictureUrl;
              _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
              final float _tmpRating;
              // rating is read with getFloat to match Driver's float field. insert() widened it to
              // double, so narrowing it here restores the original float.
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
              final double _tmpRatingPercent;
              _tmpRatingPercent = _cursor.getDouble(_cursorIndexOfRatingPercent);
              final int _tmpReviews;
              _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
              final String _tmpCarModel;
              _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
              final boolean _tmpIsFavorite_3;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite_3);
              _tmpIsFavorite_3 = _tmp_4 != 0;
              final boolean _tmpIsBlocked;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = _tmp_5 != 0;
              final String _tmpCarLicenseNumber;
              _tmpCarLicenseNumber = _cursor.getString(_cursorIndexOfCarLicenseNumber);
              final String _tmpDriverResponseTime;
              _tmpDriverResponseTime = _cursor.getString(_cursorIndexOfDriverResponseTime);
              final double _tmpDriverDistance;
              _tmpDriverDistance = _cursor.getDouble(_cursorIndexOfDriverDistance);
              final int _tmpEta;
              _tmpEta = _cursor.getInt(_cursorIndexOfEta);
              final Long _tmpEtaTS;
              // etaTS is the only numeric driver column checked for null. It stays null when it
              // was never written, for example after addDriverToOrder.
              if (_cursor.isNull(_cursorIndexOfEtaTS)) {
                _tmpEtaTS = null;
              } else {
                _tmpEtaTS = _cursor.getLong(_cursorIndexOfEtaTS);
              }
              final int _tmpOfferPosition;
              // offerPosition is read with getInt and no null check, unlike etaTS.
              _tmpOfferPosition = _cursor.getInt(_cursorIndexOfOfferPosition);
              _tmpDriver = new Driver(_tmpDriverId,_tmpPhoneNumber,_tmpFirstName,_tmpLastName,_tmpMobileOsType,_tmpCallSign,_tmpPricePerKm,_tmpLatitude_3,_tmpLongitude_3,_tmpTaxiFirm,_tmpProfilePictureUrl,_tmpRating,_tmpRatingPercent,_tmpReviews,_tmpCarModel,_tmpIsFavorite_3,_tmpIsBlocked,_tmpCarLicenseNumber,_tmpDriverResponseTime,_tmpDriverDistance,_tmpEta,_tmpEtaTS,_tmpOfferPosition);
            } else {
              _tmpDriver = null;
            }
            // Payment method, tip and ride info are rebuilt unconditionally, like pickup, because
            // insert() requires all three.
            final PaymentMethod _tmpPaymentMethod;
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpPaymentIdentifierForDisplay;
            _tmpPaymentIdentifierForDisplay = _cursor.getString(_cursorIndexOfPaymentIdentifierForDisplay);
            final String _tmpCreditCardIssuer;
            if (_cursor.isNull(_cursorIndexOfCreditCardIssuer)) {
              _tmpCreditCardIssuer = null;
            } else {
              _tmpCreditCardIssuer = _cursor.getString(_cursorIndexOfCreditCardIssuer);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            // The PaymentMethod constructor takes its five values in column order, with issuer and
            // expiration date possibly null.
            _tmpPaymentMethod = new PaymentMethod(_tmpPaymentId,_tmpPaymentType,_tmpPaymentIdentifierForDisplay,_tmpCreditCardIssuer,_tmpExpirationDate);
            final Tip _tmpTip;
            final int _tmpTipId;
            _tmpTipId = _cursor.getInt(_cursorIndexOfTipId);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            // The tip is rebuilt from the two columns that updateTip overwrites, so a tip update
            // shows up here on the next read.
            _tmpTip = new Tip(_tmpTipId,_tmpValue);
            final RideInfo _tmpRideInfo;
            final int _tmpRideInfoId;
            _tmpRideInfoId = _cursor.getInt(_cursorIndexOfRideInfoId);
            final String _tmpPath;
            // Path is the only ride-info field given an isNull check, mirroring the single
            // nullable ride-info field in bind().
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            final String _tmpMin;
            _tmpMin = _cursor.getString(_cursorIndexOfMin);
            final String _tmpMax;
            _tmpMax = _cursor.getString(_cursorIndexOfMax);
            // RideInfo takes id, path, duration, min and max, in the same order as its columns.
            _tmpRideInfo = new RideInfo(_tmpRideInfoId,_tmpPath,_tmpDuration,_tmpMin,_tmpMax);
            // The Order constructor takes its arguments in a different order from the columns: id,
            // orderId, the three addresses, then status, date, driver, payment, tip, ride info,
            // and options last. A change to that constructor must be mirrored here and in
            // observeOrder.
            _result = new Order(_tmpId,_tmpOrderId,_tmpPickupAddress,_tmpDestinationAddress,_tmpIntermediaryDestinationAddress,_tmpOrderStatus,_tmpOrderDate,_tmpDriver,_tmpPaymentMethod,_tmpTip,_tmpRideInfo,_tmpOrderOptions);
          } else {
            // An empty table gives null, which the suspending caller receives as the result.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on success, on a null result and on any exception thrown during
          // mapping.
          _cursor.close();
          // The query object is released right away, because getOrder acquires a fresh one on each
          // call and never runs it twice.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the same query as getOrder. Room reruns the Callable and emits again
   * each time the "Order" table is written through this database. Any write method in this class,
   * including delete, can therefore cause a new emission, which is null once the table is empty.
   */
  @Override
  public Flow<Order> observeOrder() {
    final String _sql = "SELECT * FROM `Order`";
    // One query object is acquired for the whole lifetime of the Flow and reused on every rerun,
    // unlike getOrder, which acquires one per call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which writes should trigger a rerun. Any other table read in
    // the query would also need to be listed here, or the Flow would not react to changes in it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Order"}, new Callable<Order>() {
      @Override
      @Nullable
      public Order call() throws Exception {
        // Each rerun opens a new cursor on the shared query object. The mapping below mirrors
        // getOrder step for step, so a schema change has to be applied to both methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up again on each rerun, because each rerun opens a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfOrderOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOptions");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupaddressId");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupstreetName");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupstreetNumber");
          final int _cursorIndexOfBlockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupblockNumber");
          final int _cursorIndexOfEntranceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupentranceNumber");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupcity");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupcounty");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupcountry");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickuplatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickuplongitude");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupisFavorite");
          final int _cursorIndexOfFavoriteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupfavoriteLabel");
          final int _cursorIndexOfPreSetFavoriteAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickuppreSetFavoriteAddressType");
          final int _cursorIndexOfNotesForDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupnotesForDriver");
          final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationaddressId");
          final int _cursorIndexOfStreetName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationstreetName");
          final int _cursorIndexOfStreetNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationstreetNumber");
          final int _cursorIndexOfBlockNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationblockNumber");
          final int _cursorIndexOfEntranceNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationentranceNumber");
          final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationcity");
          final int _cursorIndexOfCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationcounty");
          final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationcountry");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationlatitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationlongitude");
          final int _cursorIndexOfIsFavorite_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationisFavorite");
          final int _cursorIndexOfFavoriteLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationfavoriteLabel");
          final int _cursorIndexOfPreSetFavoriteAddressType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationpreSetFavoriteAddressType");
          final int _cursorIndexOfNotesForDriver_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationnotesForDriver");
          final int _cursorIndexOfAddressId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationaddressId");
          final int _cursorIndexOfStreetName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationstreetName");
          final int _cursorIndexOfStreetNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationstreetNumber");
          final int _cursorIndexOfBlockNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationblockNumber");
          final int _cursorIndexOfEntranceNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationentranceNumber");
          final int _cursorIndexOfCity_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationcity");
          final int _cursorIndexOfCounty_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationcounty");
          final int _cursorIndexOfCountry_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationcountry");
          final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationlatitude");
          final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationlongitude");
          final int _cursorIndexOfIsFavorite_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationisFavorite");
          final int _cursorIndexOfFavoriteLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationfavoriteLabel");
          final int _cursorIndexOfPreSetFavoriteAddressType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationpreSetFavoriteAddressType");
          final int _cursorIndexOfNotesForDriver_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intermediaryDestinationnotesForDriver");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMobileOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOsType");
          final int _cursorIndexOfCallSign = CursorUtil.getColumnIndexOrThrow(_cursor, "callSign");
          final int _cursorIndexOfPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerKm");
          final int _cursorIndexOfLatitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaxiFirm = CursorUtil.getColumnIndexOrThrow(_cursor, "taxiFirm");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPercent");
          final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
          final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "carModel");
          final int _cursorIndexOfIsFavorite_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfCarLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carLicenseNumber");
          final int _cursorIndexOfDriverResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "driverResponseTime");
          final int _cursorIndexOfDriverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDistance");
          final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
          final int _cursorIndexOfEtaTS = CursorUtil.getColumnIndexOrThrow(_cursor, "etaTS");
          final int _cursorIndexOfOfferPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPosition");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfPaymentIdentifierForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentIdentifierForDisplay");
          final int _cursorIndexOfCreditCardIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardIssuer");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfRideInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideInfoId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final Order _result;
          // As in getOrder, only the first row is emitted, and an empty table emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpOrderStatus;
            _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            final List<Integer> _tmpOrderOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrderOptions);
            // Uses the same converter instance as the insert path and getOrder to parse the
            // options text back into a list.
            _tmpOrderOptions = __converters.fromStringIntList(_tmp);
            final Address _tmpPickupAddress;
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            final String _tmpStreetNumber;
            _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            final String _tmpBlockNumber;
            _tmpBlockNumber = _cursor.getString(_cursorIndexOfBlockNumber);
            final String _tmpEntranceNumber;
            _tmpEntranceNumber = _cursor.getString(_cursorIndexOfEntranceNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final String _tmpFavoriteLabel;
            if (_cursor.isNull(_cursorIndexOfFavoriteLabel)) {
              _tmpFavoriteLabel = null;
            } else {
              _tmpFavoriteLabel = _cursor.getString(_cursorIndexOfFavoriteLabel);
            }
            final String _tmpPreSetFavoriteAddressType;
            if (_cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType)) {
              _tmpPreSetFavoriteAddressType = null;
            } else {
              _tmpPreSetFavoriteAddressType = _cursor.getString(_cursorIndexOfPreSetFavoriteAddressType);
            }
            final String _tmpNotesForDriver;
            _tmpNotesForDriver = _cursor.getString(_cursorIndexOfNotesForDriver);
            _tmpPickupAddress = new Address(_tmpAddressId,_tmpStreetName,_tmpStreetNumber,_tmpBlockNumber,_tmpEntranceNumber,_tmpCity,_tmpCounty,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpIsFavorite,_tmpFavoriteLabel,_tmpPreSetFavoriteAddressType,_tmpNotesForDriver);
            final Address _tmpDestinationAddress;
            // Uses the same all-NULL rule as getOrder: a destination written as NULL by bind() is
            // emitted as null.
            if (!(_cursor.isNull(_cursorIndexOfAddressId_1) && _cursor.isNull(_cursorIndexOfStreetName_1) && _cursor.isNull(_cursorIndexOfStreetNumber_1) && _cursor.isNull(_cursorIndexOfBlockNumber_1) && _cursor.isNull(_cursorIndexOfEntranceNumber_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfIsFavorite_1) && _cursor.isNull(_cursorIndexOfFavoriteLabel_1) && _cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_1) && _cursor.isNull(_cursorIndexOfNotesForDriver_1))) {
              final int _tmpAddressId_1;
              _tmpAddressId_1 = _cursor.getInt(_cursorIndexOfAddressId_1);
              final String _tmpStreetName_1;
              _tmpStreetName_1 = _cursor.getString(_cursorIndexOfStreetName_1);
              final String _tmpStreetNumber_1;
              _tmpStreetNumber_1 = _cursor.getString(_cursorIndexOfStreetNumber_1);
              final String _tmpBlockNumber_1;
              _tmpBlockNumber_1 = _cursor.getString(_cursorIndexOfBlockNumber_1);
              final String _tmpEntranceNumber_1;
              _tmpEntranceNumber_1 = _cursor.getString(_cursorIndexOfEntranceNumber_1);
              final String _tmpCity_1;
              _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
              final String _tmpCounty_1;
              _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
              final String _tmpCountry_1;
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              final boolean _tmpIsFavorite_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite_1);
              _tmpIsFavorite_1 = _tmp_2 != 0;
              final String _tmpFavoriteLabel_1;
              if (_cursor.isNull(_cursorIndexOfFavoriteLabel_1)) {
                _tmpFavoriteLabel_1 = null;
              } else {
                _tmpFavoriteLabel_1 = _cursor.getString(_cursorIndexOfFavoriteLabel_1);
              }
              final String _tmpPreSetFavoriteAddressType_1;
              if (_cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_1)) {
                _tmpPreSetFavoriteAddressType_1 = null;
              } else {
                _tmpPreSetFavoriteAddressType_1 = _cursor.getString(_cursorIndexOfPreSetFavoriteAddressType_1);
              }
              final String _tmpNotesForDriver_1;
              _tmpNotesForDriver_1 = _cursor.getString(_cursorIndexOfNotesForDriver_1);
              _tmpDestinationAddress = new Address(_tmpAddressId_1,_tmpStreetName_1,_tmpStreetNumber_1,_tmpBlockNumber_1,_tmpEntranceNumber_1,_tmpCity_1,_tmpCounty_1,_tmpCountry_1,_tmpLatitude_1,_tmpLongitude_1,_tmpIsFavorite_1,_tmpFavoriteLabel_1,_tmpPreSetFavoriteAddressType_1,_tmpNotesForDriver_1);
            } else {
              _tmpDestinationAddress = null;
            }
            final Address _tmpIntermediaryDestinationAddress;
            // Uses the same all-NULL rule for the intermediary destination.
            if (!(_cursor.isNull(_cursorIndexOfAddressId_2) && _cursor.isNull(_cursorIndexOfStreetName_2) && _cursor.isNull(_cursorIndexOfStreetNumber_2) && _cursor.isNull(_cursorIndexOfBlockNumber_2) && _cursor.isNull(_cursorIndexOfEntranceNumber_2) && _cursor.isNull(_cursorIndexOfCity_2) && _cursor.isNull(_cursorIndexOfCounty_2) && _cursor.isNull(_cursorIndexOfCountry_2) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfIsFavorite_2) && _cursor.isNull(_cursorIndexOfFavoriteLabel_2) && _cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_2) && _cursor.isNull(_cursorIndexOfNotesForDriver_2))) {
              final int _tmpAddressId_2;
              _tmpAddressId_2 = _cursor.getInt(_cursorIndexOfAddressId_2);
              final String _tmpStreetName_2;
              _tmpStreetName_2 = _cursor.getString(_cursorIndexOfStreetName_2);
              final String _tmpStreetNumber_2;
              _tmpStreetNumber_2 = _cursor.getString(_cursorIndexOfStreetNumber_2);
              final String _tmpBlockNumber_2;
              _tmpBlockNumber_2 = _cursor.getString(_cursorIndexOfBlockNumber_2);
              final String _tmpEntranceNumber_2;
              _tmpEntranceNumber_2 = _cursor.getString(_cursorIndexOfEntranceNumber_2);
              final String _tmpCity_2;
              _tmpCity_2 = _cursor.getString(_cursorIndexOfCity_2);
              final String _tmpCounty_2;
              _tmpCounty_2 = _cursor.getString(_cursorIndexOfCounty_2);
              final String _tmpCountry_2;
              _tmpCountry_2 = _cursor.getString(_cursorIndexOfCountry_2);
              final double _tmpLatitude_2;
              _tmpLatitude_2 = _cursor.getDouble(_cursorIndexOfLatitude_2);
              final double _tmpLongitude_2;
              _tmpLongitude_2 = _cursor.getDouble(_cursorIndexOfLongitude_2);
              final boolean _tmpIsFavorite_2;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite_2);
              _tmpIsFavorite_2 = _tmp_3 != 0;
              final String _tmpFavoriteLabel_2;
              if (_cursor.isNull(_cursorIndexOfFavoriteLabel_2)) {
                _tmpFavoriteLabel_2 = null;
              } else {
                _tmpFavoriteLabel_2 = _cursor.getString(_cursorIndexOfFavoriteLabel_2);
              }
              final String _tmpPreSetFavoriteAddressType_2;
              if (_cursor.isNull(_cursorIndexOfPreSetFavoriteAddressType_2)) {
                _tmpPreSetFavoriteAddressType_2 = null;
              } else {
                _tmpPreSetFavoriteAddressType_2 = _cursor.getString(_cursorIndexOfPreSetFavoriteAddressType_2);
              }
              final String _tmpNotesForDriver_2;
              _tmpNotesForDriver_2 = _cursor.getString(_cursorIndexOfNotesForDriver_2);
              _tmpIntermediaryDestinationAddress = new Address(_tmpAddressId_2,_tmpStreetName_2,_tmpStreetNumber_2,_tmpBlockNumber_2,_tmpEntranceNumber_2,_tmpCity_2,_tmpCounty_2,_tmpCountry_2,_tmpLatitude_2,_tmpLongitude_2,_tmpIsFavorite_2,_tmpFavoriteLabel_2,_tmpPreSetFavoriteAddressType_2,_tmpNotesForDriver_2);
            } else {
              _tmpIntermediaryDestinationAddress = null;
            }
            final Driver _tmpDriver;
            // Uses the same all-NULL rule for the driver. After updateDriverInfo, a row that has a
            // driver keeps a non-null driverId, so each emission after it carries a Driver with
            // the new position and ETA.
            if (!(_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMobileOsType) && _cursor.isNull(_cursorIndexOfCallSign) && _cursor.isNull(_cursorIndexOfPricePerKm) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfTaxiFirm) && _cursor.isNull(_cursorIndexOfProfilePictureUrl) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingPercent) && _cursor.isNull(_cursorIndexOfReviews) && _cursor.isNull(_cursorIndexOfCarModel) && _cursor.isNull(_cursorIndexOfIsFavorite_3) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfCarLicenseNumber) && _cursor.isNull(_cursorIndexOfDriverResponseTime) && _cursor.isNull(_cursorIndexOfDriverDistance) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfEtaTS) && _cursor.isNull(_cursorIndexOfOfferPosition))) {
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
              final double _tmpLatitude_3;
              _tmpLatitude_3 = _cursor.getDouble(_cursorIndexOfLatitude_3);
              final double _tmpLongitude_3;
              _tmpLongitude_3 = _cursor.getDouble(_cursorIndexOfLongitude_3);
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
              final boolean _tmpIsFavorite_3;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite_3);
              _tmpIsFavorite_3 = _tmp_4 != 0;
              final boolean _tmpIsBlocked;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = _tmp_5 != 0;
              final String _tmpCarLicenseNumber;
              _tmpCarLicenseNumber = _cursor.getString(_cursorIndexOfCarLicenseNumber);
              final String _tmpDriverResponseTime;
              _tmpDriverResponseTime = _cursor.getString(_cursorIndexOfDriverResponseTime);
              final double _tmpDriverDistance;
              _tmpDriverDistance = _cursor.getDouble(_cursorIndexOfDriverDistance);
              final int _tmpEta;
              _tmpEta = _cursor.getInt(_cursorIndexOfEta);
              final Long _tmpEtaTS;
              // etaTS set by updateDriverInfo is never NULL, so once that update has run, this
              // branch yields a Long value.
              if (_cursor.isNull(_cursorIndexOfEtaTS)) {
                _tmpEtaTS = null;
              } else {
                _tmpEtaTS = _cursor.getLong(_cursorIndexOfEtaTS);
              }
              final int _tmpOfferPosition;
              _tmpOfferPosition = _cursor.getInt(_cursorIndexOfOfferPosition);
              _tmpDriver = new Driver(_tmpDriverId,_tmpPhoneNumber,_tmpFirstName,_tmpLastName,_tmpMobileOsType,_tmpCallSign,_tmpPricePerKm,_tmpLatitude_3,_tmpLongitude_3,_tmpTaxiFirm,_tmpProfilePictureUrl,_tmpRating,_tmpRatingPercent,_tmpReviews,_tmpCarModel,_tmpIsFavorite_3,_tmpIsBlocked,_tmpCarLicenseNumber,_tmpDriverResponseTime,_tmpDriverDistance,_tmpEta,_tmpEtaTS,_tmpOfferPosition);
            } else {
              _tmpDriver = null;
            }
            final PaymentMethod _tmpPaymentMethod;
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpPaymentIdentifierForDisplay;
            _tmpPaymentIdentifierForDisplay = _cursor.getString(_cursorIndexOfPaymentIdentifierForDisplay);
            final String _tmpCreditCardIssuer;
            if (_cursor.isNull(_cursorIndexOfCreditCardIssuer)) {
              _tmpCreditCardIssuer = null;
            } else {
              _tmpCreditCardIssuer = _cursor.getString(_cursorIndexOfCreditCardIssuer);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            _tmpPaymentMethod = new PaymentMethod(_tmpPaymentId,_tmpPaymentType,_tmpPaymentIdentifierForDisplay,_tmpCreditCardIssuer,_tmpExpirationDate);
            final Tip _tmpTip;
            final int _tmpTipId;
            _tmpTipId = _cursor.getInt(_cursorIndexOfTipId);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _tmpTip = new Tip(_tmpTipId,_tmpValue);
            final RideInfo _tmpRideInfo;
            final int _tmpRideInfoId;
            _tmpRideInfoId = _cursor.getInt(_cursorIndexOfRideInfoId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            final String _tmpMin;
            _tmpMin = _cursor.getString(_cursorIndexOfMin);
            final String _tmpMax;
            _tmpMax = _cursor.getString(_cursorIndexOfMax);
            _tmpRideInfo = new RideInfo(_tmpRideInfoId,_tmpPath,_tmpDuration,_tmpMin,_tmpMax);
            // Builds the Order with the same argument order as getOrder.
            _result = new Order(_tmpId,_tmpOrderId,_tmpPickupAddress,_tmpDestinationAddress,_tmpIntermediaryDestinationAddress,_tmpOrderStatus,_tmpOrderDate,_tmpDriver,_tmpPaymentMethod,_tmpTip,_tmpRideInfo,_tmpOrderOptions);
          } else {
            // Emitted when the table has no rows, for example after delete().
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object has to stay alive because the Flow
          // reruns this Callable after every change.
          _cursor.close();
        }
      }

      // Frees the shared query object only when the Callable is garbage-collected, since the
      // object must outlive every rerun of the Flow.
      @Override
      protected void finalize() {
        // This is the only place where the query object acquired in observeOrder is released.
        _statement.release();
      }
    });
  }

  /**
   * Tells Room that no converter has to be supplied from outside. The Converters this class uses
   * is created directly in its own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable empty list, so a caller cannot add converters to
    // it.
    return Collections.emptyList();
  }
}
