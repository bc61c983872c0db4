/*
 * Stores drivers in the Driver table and reads them back, either once by driverId or as a Flow
 * over the whole table.
 */
package ro.weldanix.persistance.db.dao


import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query



import kotlinx.coroutines.flow.Flow

import ro.weldanix.persistance.db.entity.Driver

@Dao
interface DriverDao {

	/**
	 * IGNORE skips any row whose key already exists, so existing drivers are never updated; delete
	 * the row first to replace it.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	suspend fun insertAll(vararg drivers: Driver)

	/**
	 * Same IGNORE rule as insertAll: a driver whose key is already stored stays unchanged.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	suspend fun insert(driver: Driver)

	/**
	 * The Flow emits again each time the Driver table changes.
	 */
	@Query("SELECT * FROM Driver")
	fun getDrivers(): Flow<List<Driver>>

	/**
	 * Suspends with the matching driver; if no row matches, the result is null.
	 */
	@Query("SELECT * FROM Driver WHERE driverId = :driverId")
	suspend fun getDriver(driverId: Int): Driver

	@Query("DELETE FROM Driver")
	suspend fun deleteAll()

	/**
	 * Deleting a driverId that has no row changes nothing and raises no error.
	 */
	@Query("DELETE FROM Driver WHERE driverId = :driverId")
	suspend fun delete(driverId: Int)
}
