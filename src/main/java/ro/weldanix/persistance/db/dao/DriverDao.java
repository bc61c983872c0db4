package ro.weldanix.persistance.db.dao;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.entity.Driver;

@Dao
public interface DriverDao {

	/**
	 * IGNORE skips any row whose key already exists, so existing drivers are never updated; delete
	 * the row first to replace it.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	Object insertAll(
		Driver[] drivers,
		Continuation<? super Unit> continuation
	);

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	Object insert(
		Driver driver,
		Continuation<? super Unit> continuation
	);

	/**
	 * The Flow emits again each time the Driver table changes.
	 */
	@Query("SELECT * FROM Driver")
	Flow<List<Driver>> getDrivers();

	/**
	 * Suspends with the matching driver; if no row matches, the result is null.
	 */
	@Query("SELECT * FROM Driver WHERE driverId = :driverId")
	Object getDriver(
		int driverId,
		Continuation<? super Driver> continuation
	);

	@Query("DELETE FROM Driver")
	Object deleteAll(Continuation<? super Unit> continuation);

	@Query("DELETE FROM Driver WHERE driverId = :driverId")
	Object delete(
		int driverId,
		Continuation<? super Unit> continuation
	);
}
