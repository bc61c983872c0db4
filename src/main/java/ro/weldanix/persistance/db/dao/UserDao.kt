/*
 * Holds the signed-in user in the User table, written with REPLACE and read back as at most one
 * row.
 */
package ro.weldanix.persistance.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ro.weldanix.persistance.db.entity.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    /**
     * Returns null when the table is empty; with several rows, LIMIT 1 without ORDER BY picks one
     * in no set order.
     */
    @Query("SELECT * FROM User LIMIT 1")
    suspend fun getUser(): User?

    @Query("SELECT * FROM User LIMIT 1")
    fun observeUser(): Flow<User?>

    @Query("DELETE FROM User")
    suspend fun delete()
}
