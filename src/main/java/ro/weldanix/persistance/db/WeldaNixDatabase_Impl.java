/*
 * Defines the Room database behind this package: on a new file it creates eight tables plus Room's
 * bookkeeping table. On every open it checks that each table's columns, nullability, primary keys
 * and indexes match what the entities expect, and it hands out one DAO per interface, built on
 * first request. createOpenHelper wires a RoomOpenHelper delegate into a SupportSQLiteOpenHelper,
 * and RoomOpenHelper then drives createAllTables, dropAllTables, onOpen and onValidateSchema as
 * the file is created, migrated or opened. onOpen stores the open handle in mDatabase and starts
 * the invalidation tracker, which createInvalidationTracker sets up to watch the same eight
 * tables. Each SQL statement goes through SQLiteInstrumentation when the handle is a platform
 * SQLiteDatabase and straight to execSQL otherwise, and clearAllTables empties every table in one
 * transaction before compacting the file.
 */
package ro.weldanix.persistance.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ro.weldanix.persistance.db.dao.DriverDao;
import ro.weldanix.persistance.db.dao.DriverDao_Impl;
import ro.weldanix.persistance.db.dao.OrderDao;
import ro.weldanix.persistance.db.dao.OrderDao_Impl;
import ro.weldanix.persistance.db.dao.OrderMessagesDao;
import ro.weldanix.persistance.db.dao.OrderMessagesDao_Impl;
import ro.weldanix.persistance.db.dao.UserDao;
import ro.weldanix.persistance.db.dao.UserDao_Impl;

/**
 * Implements the abstract DAO accessors and the RoomDatabase hooks of its superclass. The
 * DatabaseConfiguration given to createOpenHelper carries the context, file name and helper
 * factory used below.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeldaNixDatabase_Impl extends WeldaNixDatabase {
  // Cached DAO, null until userDao() first runs. It is volatile so that a thread reading it
  // outside the lock in userDao() sees a fully constructed UserDao_Impl, which the double-checked
  // locking there depends on.
  private volatile UserDao _userDao;

  // Cached by orderDao() under the same double-checked locking rule as _userDao; nothing in this
  // class sets it back to null once it is filled.
  private volatile OrderDao _orderDao;

  // Holds the single DriverDao_Impl handed out by driverDao(); it is volatile for the same
  // lock-free read as the other DAO fields.
  private volatile DriverDao _driverDao;

  // Filled on the first orderMessagesDao() call and reused for every later call on this database
  // object.
  private volatile OrderMessagesDao _orderMessagesDao;

  // Builds the helper that opens the database file. The RoomOpenHelper callback below decides,
  // from the stored schema version and identity hash, whether to create, migrate or only validate
  // the tables. configuration.sqliteOpenHelperFactory then turns that callback into the concrete
  // helper. Every DAO query ends up going through the helper returned here, so a change to the
  // callback affects all database access.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 20 given to the Delegate is the schema version. Raising it without supplying a Migration
    // makes RoomOpenHelper either fail or, when destructive migration is allowed, call
    // dropAllTables and then createAllTables. The two strings passed after the delegate are the
    // identity hash and legacy hash that RoomOpenHelper compares with room_master_table. The first
    // of them must stay equal to the value inserted at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs on a brand-new file and after a destructive migration. Every statement uses IF NOT
      // EXISTS, so a file that already holds some of these tables keeps them as they are instead
      // of failing. The column lists here must match the TableInfo expectations in
      // onValidateSchema exactly, in type, NOT NULL and primary key, or the next open reports a
      // mismatch.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // True only when the handle is a platform SQLiteDatabase. In that case each statement goes
        // through SQLiteInstrumentation.execSQL on the cast handle; otherwise it goes straight to
        // SupportSQLiteDatabase.execSQL. The test is made once and reused for every statement
        // below, because the handle cannot change within this call.
        final boolean _isWalDb = (Object) _db instanceof SQLiteDatabase;
        if (!_isWalDb) {
          // User rows are keyed by the local id column, which is separate from userId. All
          // seventeen columns are NOT NULL, so an insert needs a value for each of them, including
          // every string field.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `phoneAreaCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `profilePictureUrl` TEXT NOT NULL, `deviceRegId` TEXT NOT NULL, `status` INTEGER NOT NULL, `rides` INTEGER NOT NULL, `points` INTEGER NOT NULL, `idDts` TEXT NOT NULL, `favoriteDriversNumber` INTEGER NOT NULL, `blockedDriversNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          // The cast goes through Object because SupportSQLiteDatabase and the final class
          // SQLiteDatabase are unrelated by inheritance, and a direct cast would not compile; the
          // instanceof test above guards it at run time.
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `phoneAreaCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `profilePictureUrl` TEXT NOT NULL, `deviceRegId` TEXT NOT NULL, `status` INTEGER NOT NULL, `rides` INTEGER NOT NULL, `points` INTEGER NOT NULL, `idDts` TEXT NOT NULL, `favoriteDriversNumber` INTEGER NOT NULL, `blockedDriversNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isWalDb) {
          // Order is stored flat, 82 columns in all. The pickup, destination and
          // intermediaryDestination addresses appear as Address's columns with those prefixes, and
          // the Driver, PaymentMethod, Tip and RideInfo columns follow under their own unprefixed
          // names. The prefixes are required because one table cannot hold two columns of the same
          // name. Pickup, payment, tip and ride-info columns are mostly NOT NULL, while every
          // destination, intermediary and driver column is nullable, so an order row can exist
          // with no destination or driver.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `orderStatus` INTEGER NOT NULL, `orderDate` TEXT NOT NULL, `orderOptions` TEXT NOT NULL, `pickupaddressId` INTEGER NOT NULL, `pickupstreetName` TEXT NOT NULL, `pickupstreetNumber` TEXT NOT NULL, `pickupblockNumber` TEXT NOT NULL, `pickupentranceNumber` TEXT NOT NULL, `pickupcity` TEXT NOT NULL, `pickupcounty` TEXT NOT NULL, `pickupcountry` TEXT NOT NULL, `pickuplatitude` REAL NOT NULL, `pickuplongitude` REAL NOT NULL, `pickupisFavorite` INTEGER NOT NULL, `pickupfavoriteLabel` TEXT, `pickuppreSetFavoriteAddressType` TEXT, `pickupnotesForDriver` TEXT NOT NULL, `destinationaddressId` INTEGER, `destinationstreetName` TEXT, `destinationstreetNumber` TEXT, `destinationblockNumber` TEXT, `destinationentranceNumber` TEXT, `destinationcity` TEXT, `destinationcounty` TEXT, `destinationcountry` TEXT, `destinationlatitude` REAL, `destinationlongitude` REAL, `destinationisFavorite` INTEGER, `destinationfavoriteLabel` TEXT, `destinationpreSetFavoriteAddressType` TEXT, `destinationnotesForDriver` TEXT, `intermediaryDestinationaddressId` INTEGER, `intermediaryDestinationstreetName` TEXT, `intermediaryDestinationstreetNumber` TEXT, `intermediaryDestinationblockNumber` TEXT, `intermediaryDestinationentranceNumber` TEXT, `intermediaryDestinationcity` TEXT, `intermediaryDestinationcounty` TEXT, `intermediaryDestinationcountry` TEXT, `intermediaryDestinationlatitude` REAL, `intermediaryDestinationlongitude` REAL, `intermediaryDestinationisFavorite` INTEGER, `intermediaryDestinationfavoriteLabel` TEXT, `intermediaryDestinationpreSetFavoriteAddressType` TEXT, `intermediaryDestinationnotesForDriver` TEXT, `driverId` INTEGER, `phoneNumber` TEXT, `firstName` TEXT, `lastName` TEXT, `mobileOsType` TEXT, `callSign` TEXT, `pricePerKm` TEXT, `latitude` REAL, `longitude` REAL, `taxiFirm` TEXT, `profilePictureUrl` TEXT, `rating` REAL, `ratingPercent` REAL, `reviews` INTEGER, `carModel` TEXT, `isFavorite` INTEGER, `isBlocked` INTEGER, `carLicenseNumber` TEXT, `driverResponseTime` TEXT, `driverDistance` REAL, `eta` INTEGER, `etaTS` INTEGER, `offerPosition` INTEGER, `paymentId` TEXT NOT NULL, `paymentType` INTEGER NOT NULL, `paymentIdentifierForDisplay` TEXT NOT NULL, `creditCardIssuer` TEXT, `expirationDate` TEXT, `tipId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `rideInfoId` INTEGER NOT NULL, `path` TEXT, `duration` REAL NOT NULL, `min` TEXT NOT NULL, `max` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `orderStatus` INTEGER NOT NULL, `orderDate` TEXT NOT NULL, `orderOptions` TEXT NOT NULL, `pickupaddressId` INTEGER NOT NULL, `pickupstreetName` TEXT NOT NULL, `pickupstreetNumber` TEXT NOT NULL, `pickupblockNumber` TEXT NOT NULL, `pickupentranceNumber` TEXT NOT NULL, `pickupcity` TEXT NOT NULL, `pickupcounty` TEXT NOT NULL, `pickupcountry` TEXT NOT NULL, `pickuplatitude` REAL NOT NULL, `pickuplongitude` REAL NOT NULL, `pickupisFavorite` INTEGER NOT NULL, `pickupfavoriteLabel` TEXT, `pickuppreSetFavoriteAddressType` TEXT, `pickupnotesForDriver` TEXT NOT NULL, `destinationaddressId` INTEGER, `destinationstreetName` TEXT, `destinationstreetNumber` TEXT, `destinationblockNumber` TEXT, `destinationentranceNumber` TEXT, `destinationcity` TEXT, `destinationcounty` TEXT, `destinationcountry` TEXT, `destinationlatitude` REAL, `destinationlongitude` REAL, `destinationisFavorite` INTEGER, `destinationfavoriteLabel` TEXT, `destinationpreSetFavoriteAddressType` TEXT, `destinationnotesForDriver` TEXT, `intermediaryDestinationaddressId` INTEGER, `intermediaryDestinationstreetName` TEXT, `intermediaryDestinationstreetNumber` TEXT, `intermediaryDestinationblockNumber` TEXT, `intermediaryDestinationentranceNumber` TEXT, `intermediaryDestinationcity` TEXT, `intermediaryDestinationcounty` TEXT, `intermediaryDestinationcountry` TEXT, `intermediaryDestinationlatitude` REAL, `intermediaryDestinationlongitude` REAL, `intermediaryDestinationisFavorite` INTEGER, `intermediaryDestinationfavoriteLabel` TEXT, `intermediaryDestinationpreSetFavoriteAddressType` TEXT, `intermediaryDestinationnotesForDriver` TEXT, `driverId` INTEGER, `phoneNumber` TEXT, `firstName` TEXT, `lastName` TEXT, `mobileOsType` TEXT, `callSign` TEXT, `pricePerKm` TEXT, `latitude` REAL, `longitude` REAL, `taxiFirm` TEXT, `profilePictureUrl` TEXT, `rating` REAL, `ratingPercent` REAL, `reviews` INTEGER, `carModel` TEXT, `isFavorite` INTEGER, `isBlocked` INTEGER, `carLicenseNumber` TEXT, `driverResponseTime` TEXT, `driverDistance` REAL, `eta` INTEGER, `etaTS` INTEGER, `offerPosition` INTEGER, `paymentId` TEXT NOT NULL, `paymentType` INTEGER NOT NULL, `paymentIdentifierForDisplay` TEXT NOT NULL, `creditCardIssuer` TEXT, `expirationDate` TEXT, `tipId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `rideInfoId` INTEGER NOT NULL, `path` TEXT, `duration` REAL NOT NULL, `min` TEXT NOT NULL, `max` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isWalDb) {
          // Driver repeats the unprefixed driver columns of Order but makes all of them NOT NULL
          // except etaTS. A driver row therefore always has eta and offerPosition set, while an
          // order row may leave both NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Driver` (`driverId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `mobileOsType` TEXT NOT NULL, `callSign` TEXT NOT NULL, `pricePerKm` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `taxiFirm` TEXT NOT NULL, `profilePictureUrl` TEXT NOT NULL, `rating` REAL NOT NULL, `ratingPercent` REAL NOT NULL, `reviews` INTEGER NOT NULL, `carModel` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `carLicenseNumber` TEXT NOT NULL, `driverResponseTime` TEXT NOT NULL, `driverDistance` REAL NOT NULL, `eta` INTEGER NOT NULL, `etaTS` INTEGER, `offerPosition` INTEGER NOT NULL, PRIMARY KEY(`driverId`))");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `Driver` (`driverId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `mobileOsType` TEXT NOT NULL, `callSign` TEXT NOT NULL, `pricePerKm` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `taxiFirm` TEXT NOT NULL, `profilePictureUrl` TEXT NOT NULL, `rating` REAL NOT NULL, `ratingPercent` REAL NOT NULL, `reviews` INTEGER NOT NULL, `carModel` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `carLicenseNumber` TEXT NOT NULL, `driverResponseTime` TEXT NOT NULL, `driverDistance` REAL NOT NULL, `eta` INTEGER NOT NULL, `etaTS` INTEGER, `offerPosition` INTEGER NOT NULL, PRIMARY KEY(`driverId`))");
        }
        if (!_isWalDb) {
          // Address holds the same fields that Order repeats under its three prefixes; only
          // favoriteLabel and preSetFavoriteAddressType may be null here.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`addressId` INTEGER NOT NULL, `streetName` TEXT NOT NULL, `streetNumber` TEXT NOT NULL, `blockNumber` TEXT NOT NULL, `entranceNumber` TEXT NOT NULL, `city` TEXT NOT NULL, `county` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, `favoriteLabel` TEXT, `preSetFavoriteAddressType` TEXT, `notesForDriver` TEXT NOT NULL, PRIMARY KEY(`addressId`))");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `Address` (`addressId` INTEGER NOT NULL, `streetName` TEXT NOT NULL, `streetNumber` TEXT NOT NULL, `blockNumber` TEXT NOT NULL, `entranceNumber` TEXT NOT NULL, `city` TEXT NOT NULL, `county` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, `favoriteLabel` TEXT, `preSetFavoriteAddressType` TEXT, `notesForDriver` TEXT NOT NULL, PRIMARY KEY(`addressId`))");
        }
        if (!_isWalDb) {
          // RideInfo's columns reappear unchanged in Order. path is the only nullable one,
          // duration is stored as REAL, and min and max are stored as TEXT.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RideInfo` (`rideInfoId` INTEGER NOT NULL, `path` TEXT, `duration` REAL NOT NULL, `min` TEXT NOT NULL, `max` TEXT NOT NULL, PRIMARY KEY(`rideInfoId`))");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `RideInfo` (`rideInfoId` INTEGER NOT NULL, `path` TEXT, `duration` REAL NOT NULL, `min` TEXT NOT NULL, `max` TEXT NOT NULL, PRIMARY KEY(`rideInfoId`))");
        }
        if (!_isWalDb) {
          // PaymentMethod is the only table here keyed by a TEXT column, paymentId;
          // creditCardIssuer and expirationDate may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`paymentId` TEXT NOT NULL, `paymentType` INTEGER NOT NULL, `paymentIdentifierForDisplay` TEXT NOT NULL, `creditCardIssuer` TEXT, `expirationDate` TEXT, PRIMARY KEY(`paymentId`))");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `PaymentMethod` (`paymentId` TEXT NOT NULL, `paymentType` INTEGER NOT NULL, `paymentIdentifierForDisplay` TEXT NOT NULL, `creditCardIssuer` TEXT, `expirationDate` TEXT, PRIMARY KEY(`paymentId`))");
        }
        if (!_isWalDb) {
          // Tip is a two-column id-to-integer table whose columns are also copied into Order.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Tip` (`tipId` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`tipId`))");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `Tip` (`tipId` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`tipId`))");
        }
        if (!_isWalDb) {
          // Unlike the other tables, OrderMessage takes its ids from SQLite. With AUTOINCREMENT,
          // an insert that leaves id unset gets an id larger than any used before, and an id from
          // a deleted row is not handed out again. serverId is the one nullable column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `sendDts` INTEGER NOT NULL, `type` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorAvatar` TEXT NOT NULL, `authorIsCurrentUser` INTEGER NOT NULL, `text` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `unread` INTEGER NOT NULL)");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS `OrderMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `sendDts` INTEGER NOT NULL, `type` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorAvatar` TEXT NOT NULL, `authorIsCurrentUser` INTEGER NOT NULL, `text` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `unread` INTEGER NOT NULL)");
        }
        if (!_isWalDb) {
          // A second row with the same non-null serverId is rejected by this unique index. Any
          // number of rows may keep serverId NULL, because SQLite treats NULLs as distinct in a
          // unique index. onValidateSchema expects exactly this index name, column and uniqueness.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OrderMessage_serverId` ON `OrderMessage` (`serverId`)");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE UNIQUE INDEX IF NOT EXISTS `index_OrderMessage_serverId` ON `OrderMessage` (`serverId`)");
        }
        if (!_isWalDb) {
          // Room's own bookkeeping table. It is created alongside the entity tables but is not
          // dropped in dropAllTables, so after a destructive rebuild the row written next is
          // overwritten rather than recreated.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isWalDb) {
          // Records the identity hash under a fixed row id. INSERT OR REPLACE makes a repeat run
          // overwrite that row instead of failing on the primary key. On later opens
          // RoomOpenHelper reads this value and compares it with the hash passed to its
          // constructor, so the two literals must change together.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3b86f180783a7bdce6cb291c292f010')");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3b86f180783a7bdce6cb291c292f010')");
        }
      }

      // Removes every entity table so that createAllTables can rebuild them; RoomOpenHelper uses
      // this for a destructive migration. IF EXISTS lets it run on a file where some tables were
      // never created, and room_master_table is left in place. All rows of the eight tables are
      // lost. The callbacks are told only after every drop has succeeded: if one DROP throws, the
      // loop below is not reached.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        final boolean _isWalDb = (Object) _db instanceof SQLiteDatabase;
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `User`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `User`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `Order`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `Order`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `Driver`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `Driver`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `Address`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `Address`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `RideInfo`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `RideInfo`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `PaymentMethod`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `PaymentMethod`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `Tip`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `Tip`");
        }
        if (!_isWalDb) {
          _db.execSQL("DROP TABLE IF EXISTS `OrderMessage`");
        } else {
          SQLiteDatabase _db_ = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(_db_, "DROP TABLE IF EXISTS `OrderMessage`");
        }
        // mCallbacks can be null when no callbacks were registered. Reading it into a local once
        // keeps the null check and the loop on the same list.
        List _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          // every registered callback is told of the destructive migration
          while (_iterator.hasNext()) {
            ((RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables of a newly created file exist. It executes no SQL and only forwards
      // the event to each registered callback, in list order.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        List _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          while (_iterator.hasNext()) {
            ((RoomDatabase.Callback) _iterator.next()).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and validation. The order of
      // steps matters: mDatabase and the invalidation tracker are set before any callback runs, so
      // a callback that queries or observes tables already sees a working database.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the tracker's change-tracking state on this connection. Without it, observers of
        // the tables listed in createInvalidationTracker would not hear about writes.
        internalInitInvalidationTracker(_db);
        List _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          while (_iterator.hasNext()) {
            ((RoomDatabase.Callback) _iterator.next()).onOpen(_db);
          }
        }
      }

      // Runs before any Migration is applied. DBUtil.dropFtsSyncTriggers removes the triggers Room
      // keeps for FTS content tables so that migrations can alter tables freely; createAllTables
      // declares no FTS tables, so it creates none of those triggers.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work follows a migration here; onValidateSchema is what checks the migrated tables
      // afterwards.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Compares the expected shape of each table with what is actually in the file, in the order
      // User, Order, Driver, Address, RideInfo, PaymentMethod, Tip, OrderMessage. It returns at
      // the first mismatch with a message holding both descriptions, and later tables are then not
      // checked. A false result stops the open with an error, so a migration that drops a column
      // or changes nullability shows up here rather than in a later query.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the column name, its SQL type, whether it is NOT NULL, its
        // 1-based position in the primary key (0 when not part of it), a default value (none
        // anywhere here) and where the definition came from. The map is sized to the column count,
        // 17 for User, and its keys must match the names used in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(17);
        // id is the whole primary key, so its position is 1; a composite key would number its
        // columns 1, 2 and so on.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneAreaCode", new TableInfo.Column("phoneAreaCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("deviceRegId", new TableInfo.Column("deviceRegId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rides", new TableInfo.Column("rides", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("idDts", new TableInfo.Column("idDts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("favoriteDriversNumber", new TableInfo.Column("favoriteDriversNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("blockedDriversNumber", new TableInfo.Column("blockedDriversNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // User has no foreign keys or indexes, so empty sets are expected. An index added to the
        // file by other means would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read builds the same kind of description from the live file's schema, so
        // equals compares names, types, NOT NULL flags, key positions, foreign keys and indexes. A
        // table absent from the file reads back with no columns and fails the check as well.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // On mismatch the message names the table and its entity class and then prints the
        // expected and found descriptions side by side, which shows directly which column differs.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(ro.weldanix.persistance.db.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 82 entries, one per Order column. The flags below must agree, column by column, with the
        // NOT NULL clauses in the CREATE TABLE for Order.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(82);
        _columnsOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderStatus", new TableInfo.Column("orderStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderDate", new TableInfo.Column("orderDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderOptions", new TableInfo.Column("orderOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Pickup address columns are NOT NULL, as in Address, so every order row carries a full
        // pickup address.
        _columnsOrder.put("pickupaddressId", new TableInfo.Column("pickupaddressId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupstreetName", new TableInfo.Column("pickupstreetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupstreetNumber", new TableInfo.Column("pickupstreetNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupblockNumber", new TableInfo.Column("pickupblockNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupentranceNumber", new TableInfo.Column("pickupentranceNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupcity", new TableInfo.Column("pickupcity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupcounty", new TableInfo.Column("pickupcounty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupcountry", new TableInfo.Column("pickupcountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickuplatitude", new TableInfo.Column("pickuplatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickuplongitude", new TableInfo.Column("pickuplongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupisFavorite", new TableInfo.Column("pickupisFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two favorite-label fields of the pickup address are nullable, just as in Address.
        _columnsOrder.put("pickupfavoriteLabel", new TableInfo.Column("pickupfavoriteLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickuppreSetFavoriteAddressType", new TableInfo.Column("pickuppreSetFavoriteAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pickupnotesForDriver", new TableInfo.Column("pickupnotesForDriver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here up to the driver group, every destination column is nullable, even those that
        // are NOT NULL in Address. An order without a destination therefore stores NULL in each of
        // them.
        _columnsOrder.put("destinationaddressId", new TableInfo.Column("destinationaddressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationstreetName", new TableInfo.Column("destinationstreetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationstreetNumber", new TableInfo.Column("destinationstreetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationblockNumber", new TableInfo.Column("destinationblockNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationentranceNumber", new TableInfo.Column("destinationentranceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationcity", new TableInfo.Column("destinationcity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationcounty", new TableInfo.Column("destinationcounty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationcountry", new TableInfo.Column("destinationcountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationlatitude", new TableInfo.Column("destinationlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationlongitude", new TableInfo.Column("destinationlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationisFavorite", new TableInfo.Column("destinationisFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationfavoriteLabel", new TableInfo.Column("destinationfavoriteLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationpreSetFavoriteAddressType", new TableInfo.Column("destinationpreSetFavoriteAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("destinationnotesForDriver", new TableInfo.Column("destinationnotesForDriver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The intermediary stop follows the same pattern as the destination: every column is
        // nullable and carries the intermediaryDestination prefix.
        _columnsOrder.put("intermediaryDestinationaddressId", new TableInfo.Column("intermediaryDestinationaddressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationstreetName", new TableInfo.Column("intermediaryDestinationstreetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationstreetNumber", new TableInfo.Column("intermediaryDestinationstreetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationblockNumber", new TableInfo.Column("intermediaryDestinationblockNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationentranceNumber", new TableInfo.Column("intermediaryDestinationentranceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationcity", new TableInfo.Column("intermediaryDestinationcity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationcounty", new TableInfo.Column("intermediaryDestinationcounty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationcountry", new TableInfo.Column("intermediaryDestinationcountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationlatitude", new TableInfo.Column("intermediaryDestinationlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationlongitude", new TableInfo.Column("intermediaryDestinationlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationisFavorite", new TableInfo.Column("intermediaryDestinationisFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationfavoriteLabel", new TableInfo.Column("intermediaryDestinationfavoriteLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationpreSetFavoriteAddressType", new TableInfo.Column("intermediaryDestinationpreSetFavoriteAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("intermediaryDestinationnotesForDriver", new TableInfo.Column("intermediaryDestinationnotesForDriver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Driver fields carry no prefix and are all nullable, unlike the Driver table, where only
        // etaTS may be null. The unprefixed latitude and longitude belong to this driver group,
        // since every address coordinate carries a prefix.
        _columnsOrder.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("mobileOsType", new TableInfo.Column("mobileOsType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("callSign", new TableInfo.Column("callSign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pricePerKm", new TableInfo.Column("pricePerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("taxiFirm", new TableInfo.Column("taxiFirm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("ratingPercent", new TableInfo.Column("ratingPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("reviews", new TableInfo.Column("reviews", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("carModel", new TableInfo.Column("carModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("carLicenseNumber", new TableInfo.Column("carLicenseNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("driverResponseTime", new TableInfo.Column("driverResponseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("driverDistance", new TableInfo.Column("driverDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("eta", new TableInfo.Column("eta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("etaTS", new TableInfo.Column("etaTS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("offerPosition", new TableInfo.Column("offerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Payment columns return to NOT NULL except creditCardIssuer and expirationDate, matching
        // PaymentMethod, so every order row needs payment data.
        _columnsOrder.put("paymentId", new TableInfo.Column("paymentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("paymentIdentifierForDisplay", new TableInfo.Column("paymentIdentifierForDisplay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("creditCardIssuer", new TableInfo.Column("creditCardIssuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tip and ride-info columns are NOT NULL apart from path, so each order row must hold a
        // tip value and a ride duration.
        _columnsOrder.put("tipId", new TableInfo.Column("tipId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("rideInfoId", new TableInfo.Column("rideInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("min", new TableInfo.Column("min", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("max", new TableInfo.Column("max", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (!_infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "Order(ro.weldanix.persistance.db.entity.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // Driver is keyed by driverId at position 1. These 23 flags must stay in step with the
        // Driver CREATE TABLE, where etaTS is the only column without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDriver = new HashMap<String, TableInfo.Column>(23);
        _columnsDriver.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("mobileOsType", new TableInfo.Column("mobileOsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("callSign", new TableInfo.Column("callSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("pricePerKm", new TableInfo.Column("pricePerKm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("taxiFirm", new TableInfo.Column("taxiFirm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("ratingPercent", new TableInfo.Column("ratingPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("reviews", new TableInfo.Column("reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("carModel", new TableInfo.Column("carModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("carLicenseNumber", new TableInfo.Column("carLicenseNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverResponseTime", new TableInfo.Column("driverResponseTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverDistance", new TableInfo.Column("driverDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("eta", new TableInfo.Column("eta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("etaTS", new TableInfo.Column("etaTS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("offerPosition", new TableInfo.Column("offerPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriver = new TableInfo("Driver", _columnsDriver, _foreignKeysDriver, _indicesDriver);
        final TableInfo _existingDriver = TableInfo.read(_db, "Driver");
        if (!_infoDriver.equals(_existingDriver)) {
          return new RoomOpenHelper.ValidationResult(false, "Driver(ro.weldanix.persistance.db.entity.Driver).\n"
                  + " Expected:\n" + _infoDriver + "\n"
                  + " Found:\n" + _existingDriver);
        }
        // Fourteen expected columns keyed by addressId; the nullability flags match the Address
        // CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(14);
        _columnsAddress.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("streetName", new TableInfo.Column("streetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("streetNumber", new TableInfo.Column("streetNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("blockNumber", new TableInfo.Column("blockNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("entranceNumber", new TableInfo.Column("entranceNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("county", new TableInfo.Column("county", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("favoriteLabel", new TableInfo.Column("favoriteLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("preSetFavoriteAddressType", new TableInfo.Column("preSetFavoriteAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("notesForDriver", new TableInfo.Column("notesForDriver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (!_infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "Address(ro.weldanix.persistance.db.entity.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Five columns, with rideInfoId as the key and path as the only optional one.
        final HashMap<String, TableInfo.Column> _columnsRideInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsRideInfo.put("rideInfoId", new TableInfo.Column("rideInfoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideInfo.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideInfo.put("min", new TableInfo.Column("min", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideInfo.put("max", new TableInfo.Column("max", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideInfo = new TableInfo("RideInfo", _columnsRideInfo, _foreignKeysRideInfo, _indicesRideInfo);
        final TableInfo _existingRideInfo = TableInfo.read(_db, "RideInfo");
        if (!_infoRideInfo.equals(_existingRideInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "RideInfo(ro.weldanix.persistance.db.entity.RideInfo).\n"
                  + " Expected:\n" + _infoRideInfo + "\n"
                  + " Found:\n" + _existingRideInfo);
        }
        // paymentId is a TEXT primary key at position 1. The type string must read TEXT, as in the
        // CREATE TABLE, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(5);
        _columnsPaymentMethod.put("paymentId", new TableInfo.Column("paymentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("paymentIdentifierForDisplay", new TableInfo.Column("paymentIdentifierForDisplay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("creditCardIssuer", new TableInfo.Column("creditCardIssuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethod = new TableInfo("PaymentMethod", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
        final TableInfo _existingPaymentMethod = TableInfo.read(_db, "PaymentMethod");
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMethod(ro.weldanix.persistance.db.entity.PaymentMethod).\n"
                  + " Expected:\n" + _infoPaymentMethod + "\n"
                  + " Found:\n" + _existingPaymentMethod);
        }
        final HashMap<String, TableInfo.Column> _columnsTip = new HashMap<String, TableInfo.Column>(2);
        _columnsTip.put("tipId", new TableInfo.Column("tipId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTip = new TableInfo("Tip", _columnsTip, _foreignKeysTip, _indicesTip);
        final TableInfo _existingTip = TableInfo.read(_db, "Tip");
        if (!_infoTip.equals(_existingTip)) {
          return new RoomOpenHelper.ValidationResult(false, "Tip(ro.weldanix.persistance.db.entity.Tip).\n"
                  + " Expected:\n" + _infoTip + "\n"
                  + " Found:\n" + _existingTip);
        }
        // OrderMessage is the only table whose expected index set is non-empty.
        final HashMap<String, TableInfo.Column> _columnsOrderMessage = new HashMap<String, TableInfo.Column>(11);
        // id is expected to be an INTEGER primary key. The AUTOINCREMENT keyword is not part of
        // what a TableInfo.Column holds, so only the type, NOT NULL flag and key position are
        // compared for it.
        _columnsOrderMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("sendDts", new TableInfo.Column("sendDts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("authorAvatar", new TableInfo.Column("authorAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("authorIsCurrentUser", new TableInfo.Column("authorIsCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderMessage = new HashSet<TableInfo.Index>(1);
        // The expected index must match by name, uniqueness, column list and sort order: serverId
        // alone, in ASC order, which is what the plain CREATE UNIQUE INDEX in createAllTables
        // produces.
        _indicesOrderMessage.add(new TableInfo.Index("index_OrderMessage_serverId", true, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderMessage = new TableInfo("OrderMessage", _columnsOrderMessage, _foreignKeysOrderMessage, _indicesOrderMessage);
        final TableInfo _existingOrderMessage = TableInfo.read(_db, "OrderMessage");
        if (!_infoOrderMessage.equals(_existingOrderMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderMessage(ro.weldanix.persistance.db.entity.OrderMessage).\n"
                  + " Expected:\n" + _infoOrderMessage + "\n"
                  + " Found:\n" + _existingOrderMessage);
        }
        // Reached only when all eight tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3b86f180783a7bdce6cb291c292f010", "750e1519f7abda21dcd89b13c27071b5");
    // configuration.name names the database file, and a null name gives an in-memory database. The
    // callback built above is what receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the same callback works with whichever
    // SupportSQLiteOpenHelper implementation that factory returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches. The names must match the CREATE TABLE names
  // exactly, because the tracker tracks tables by name.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because createAllTables declares no FTS tables with shadow content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no views are declared, so no view depends on any of the tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Order","Driver","Address","RideInfo","PaymentMethod","Tip","OrderMessage");
  }

  // Deletes every row of every entity table but keeps the tables themselves and room_master_table.
  // It must not run on the main thread. All eight deletes share one transaction, so either all of
  // them take effect or none do. Afterwards it checkpoints the write-ahead log and runs VACUUM to
  // shrink the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable handle may first create, migrate or validate the database through the
    // callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super rather than _db keeps Room's own transaction bookkeeping, which the
      // invalidation tracker depends on, in step with the deletes.
      super.beginTransaction();
      // The same instanceof dispatch as in createAllTables, repeated per statement. Each DELETE
      // has no WHERE clause, so every row of the table goes.
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `User`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `User`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `Order`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Order`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `Driver`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Driver`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `Address`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Address`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `RideInfo`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `RideInfo`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `PaymentMethod`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `PaymentMethod`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `Tip`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Tip`"); }
      if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("DELETE FROM `OrderMessage`"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `OrderMessage`"); }
      // Without this call, endTransaction rolls back all eight deletes, which is exactly what
      // happens when any DELETE throws before this line.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed before the
      // cleanup below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller already held one
      // around clearAllTables. The rows are then removed once that outer transaction commits, and
      // only the file shrink is lost.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) { _db.execSQL("VACUUM"); } else {
      SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM"); }
      }
    }
  }

  // No auto-migrations are declared, so moving an older file to version 20 relies only on the
  // migrations supplied to the database, or on destructive migration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  // Empty because there are no auto-migrations that would need spec instances.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing.
  // RoomDatabase uses this during initialization to check that matching converters were supplied.
  // Only the four DAOs that have accessors below appear in the map.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverDao.class, DriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMessagesDao.class, OrderMessagesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the one UserDao_Impl for this database, built on first use with double-checked
  // locking. The read without a lock serves later calls cheaply, and the second null check inside
  // the lock stops two threads that both saw null from creating two instances. The constructor
  // argument binds the DAO to this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database object itself, which the other three accessors also use, so first
      // calls to different DAOs briefly wait on each other.
      synchronized(this) {
        // A second thread that waited on the lock finds the field already set here and returns the
        // instance built by the first thread.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Uses the same lazy, double-checked construction as userDao, for the order DAO; repeated calls
  // return the same instance.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Uses the same pattern for the driver DAO: one DriverDao_Impl per database instance, created on
  // the first call while holding the lock on this.
  @Override
  public DriverDao driverDao() {
    if (_driverDao != null) {
      return _driverDao;
    } else {
      synchronized(this) {
        if(_driverDao == null) {
          _driverDao = new DriverDao_Impl(this);
        }
        return _driverDao;
      }
    }
  }

  // Uses the same pattern for the message DAO. The instance lives as long as this database object,
  // since nothing here clears _orderMessagesDao.
  @Override
  public OrderMessagesDao orderMessagesDao() {
    if (_orderMessagesDao != null) {
      return _orderMessagesDao;
    } else {
      synchronized(this) {
        if(_orderMessagesDao == null) {
          _orderMessagesDao = new OrderMessagesDao_Impl(this);
        }
        return _orderMessagesDao;
      }
    }
  }
}
