/*
 * Declares Room's queries on the users table: insert-or-replace, reading all users or one by
 * user_id, update, and deletes.
 */
package ro.weldanix.android.client.repository.localdb.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

import ro.weldanix.android.client.repository.localdb.room_models.RoomUser;

@Dao
public interface UsersDao {

    /**
     * A user whose key already exists replaces the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void add(RoomUser user);

    @Query("SELECT * FROM users")
    List<RoomUser> getAll();

    /**
     * This query is the same as get() but is returned wrapped in Single rather than as a plain
     * object.
     */
    @Query("SELECT * FROM users WHERE user_id = :userId LIMIT 1")
    Single<RoomUser> rxGet(Integer userId);

    /**
     * Reads at most one row; returns null when no user matches.
     */
    @Query("SELECT * FROM users WHERE user_id = :userId LIMIT 1")
    RoomUser get(Integer userId);

    @Update
    public void update(RoomUser user);

    @Query("DELETE FROM users WHERE user_id = :userId")
    void delete(Integer userId);

    @Query("DELETE FROM users")
    void deleteAll();
}
