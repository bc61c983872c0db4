/*
 * Stores the drivers offered for an order as persistence-entity Driver rows, not the domain Driver
 * that LocalOrderDataSource uses; no method takes an order id.
 */
package ro.weldanix.base.local_data_sources




import kotlinx.coroutines.flow.Flow

import ro.weldanix.persistance.db.entity.Driver

interface LocalDriverDataSource {

    /**
     * Flow the caller collects; it keeps emitting until collection is cancelled.
     */
    fun observeDriversForOrder(): Flow<List<Driver>>

    suspend fun saveDrivers(drivers: List<Driver>)

    suspend fun clearDriversForOrder()

    /**
     * Suspends until the driver with this id is loaded.
     */
    suspend fun getDriver(driverId: Int): Driver
}
