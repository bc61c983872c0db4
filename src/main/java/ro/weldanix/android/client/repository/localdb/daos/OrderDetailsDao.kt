/*
 * Room access to the stored order details: insert or replace, read, and clear.
 */
package ro.weldanix.android.client.repository.localdb.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import ro.weldanix.android.client.repository.localdb.room_models.OrderDetailsEntity

@Dao
interface OrderDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(orderDetailsEntity: OrderDetailsEntity): Completable

    /**
     * Returns the first row found. When the table is empty, Room makes the `Single` fail with an
     * `EmptyResultSetException`.
     */
    @Query("SELECT * FROM OrderDetails")
    fun observeOrderDetails(): Single<OrderDetailsEntity>

    @Query("DELETE FROM OrderDetails")
    fun deleteOrderDetails(): Completable
}
