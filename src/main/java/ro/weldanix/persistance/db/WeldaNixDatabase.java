/*
 * Room database declaration listing eight entity tables and exposing four DAO accessors; Room
 * generates the concrete subclass, and the schema version comes from DatabaseConfig.
 */
package ro.weldanix.persistance.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import ro.weldanix.persistance.db.dao.DriverDao;
import ro.weldanix.persistance.db.dao.OrderDao;
import ro.weldanix.persistance.db.dao.OrderMessagesDao;
import ro.weldanix.persistance.db.dao.UserDao;
import ro.weldanix.persistance.db.entity.Address;
import ro.weldanix.persistance.db.entity.Driver;
import ro.weldanix.persistance.db.entity.Order;
import ro.weldanix.persistance.db.entity.OrderMessage;
import ro.weldanix.persistance.db.entity.PaymentMethod;
import ro.weldanix.persistance.db.entity.RideInfo;
import ro.weldanix.persistance.db.entity.Tip;
import ro.weldanix.persistance.db.entity.User;

/**
 * Each listed entity becomes a table; Converters handles field types Room cannot store directly,
 * and changing entities alters the schema tied to DATABASE_VERSION.
 */
@Database(
    entities = {
        User.class,
        Order.class,
        Driver.class,
        Address.class,
        RideInfo.class,
        PaymentMethod.class,
        Tip.class,
        OrderMessage.class
    },
    version = DatabaseConfig.DATABASE_VERSION
)
@TypeConverters(Converters.class)
public abstract class WeldaNixDatabase extends RoomDatabase {

	// Room generates the bodies of these abstract DAO accessors.
	public abstract UserDao userDao();

	public abstract OrderDao orderDao();

	public abstract DriverDao driverDao();

	public abstract OrderMessagesDao orderMessagesDao();

}
