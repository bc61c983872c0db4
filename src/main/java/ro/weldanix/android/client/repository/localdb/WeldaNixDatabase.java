/*
 * Holds one process-wide Room database over six entity tables, built once by initialize and handed
 * out by get. get returns null until initialize has run, so initialize must come before any DAO
 * accessor is used.
 */
package ro.weldanix.android.client.repository.localdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ro.weldanix.android.client.repository.localdb.daos.ConversationDao;
import ro.weldanix.android.client.repository.localdb.daos.OrderDetailsDao;
import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;
import ro.weldanix.android.client.repository.localdb.daos.UsersDao;
import ro.weldanix.android.client.repository.localdb.room_models.ConversationEntity;
import ro.weldanix.android.client.repository.localdb.room_models.OrderDetailsEntity;
import ro.weldanix.android.client.repository.localdb.room_models.RoomDriver;
import ro.weldanix.android.client.repository.localdb.room_models.RoomNotification;
import ro.weldanix.android.client.repository.localdb.room_models.RoomOrder;
import ro.weldanix.android.client.repository.localdb.room_models.RoomUser;

/**
 * Room compares this version with the schema stored on the device, so any change to these entities
 * needs it raised.
 */
@Database(entities = {RoomUser.class, RoomOrder.class, RoomDriver.class, RoomNotification.class, ConversationEntity.class,
        OrderDetailsEntity.class}, version = 14)
public abstract class WeldaNixDatabase extends RoomDatabase {
    // Renaming this file makes Room open a new, empty database.
    private static final String DB_NAME = "st.db";
    private static WeldaNixDatabase instance;

    // Uses the application context, so a passed Activity is not retained; calls after instance is
    // set do nothing.
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (WeldaNixDatabase.class) {
                instance = Room
                        .databaseBuilder(context.getApplicationContext(), WeldaNixDatabase.class, DB_NAME)
                        .b()
                        .build();
            }
        }
    }

    public static WeldaNixDatabase get() {
        return instance;
    }

    // Room generates each DAO implementation; callers obtain them through get().
    public abstract UsersDao usersDao();
    public abstract OrdersDao ordersDao();
    public abstract ConversationDao conversationDao();
    public abstract OrderDetailsDao orderDetailsDao();
}
