/*
 * Room data access for the orders table: insert-or-replace, lookup by order_id, listing all rows,
 * and deleting one order or every order.
 */
package ro.weldanix.android.client.repository.localdb.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ro.weldanix.android.client.repository.localdb.room_models.RoomOrder;

@Dao
public interface OrdersDao {
    /**
     * A row that conflicts on a unique key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(RoomOrder item);

    @Query("DELETE FROM orders WHERE order_id = :orderId")
    void delete(Integer orderId);

    /**
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM orders WHERE order_id = :orderId LIMIT 1")
    RoomOrder get(Integer orderId);

    @Query("SELECT * FROM orders")
    List<RoomOrder> getAll();

    @Query("DELETE FROM orders")
    void deleteAll();
}
