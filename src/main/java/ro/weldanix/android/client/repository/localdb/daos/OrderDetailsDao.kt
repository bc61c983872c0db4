package ro.weldanix.android.client.repository.localdb.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import d8.b_2
import d8.q_2
import ro.weldanix.android.client.repository.localdb.room_models.OrderDetailsEntity

@Dao
interface OrderDetailsDao {
    /**
     * REPLACE lets one call serve for both first insert and later updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(orderDetailsEntity: OrderDetailsEntity): b_2

    /**
     * No WHERE clause, so the table is expected to hold a single order; the result type carries
     * just one row.
     */
    @Query("SELECT * FROM OrderDetails")
    fun observeOrderDetails(): q_2<OrderDetailsEntity>

    @Query("DELETE FROM OrderDetails")
    fun deleteOrderDetails(): b_2
}
