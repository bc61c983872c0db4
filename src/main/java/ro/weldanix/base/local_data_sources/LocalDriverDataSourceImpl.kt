/*
 * Keeps the drivers for an order locally by passing each call straight to DriverDao: observe all
 * drivers as a Flow, fetch one by order id, insert a list or delete everything.
 */
package ro.weldanix.base.local_data_sources

import kotlinx.coroutines.flow.Flow

import ro.weldanix.persistance.db.dao.DriverDao
import ro.weldanix.persistance.db.entity.Driver

class LocalDriverDataSourceImpl(private val driverDao: DriverDao): LocalDriverDataSource {

    override fun observeDriversForOrder(): Flow<List<Driver>> {
        return driverDao.getDrivers()
    }

    override suspend fun getDriver(orderId: Int): Driver {
        return driverDao.getDriver(orderId)
    }

    override suspend fun saveDrivers(drivers: List<Driver>) {
        // The list is spread into the DAO's vararg insert.
        driverDao.insertAll(*drivers.toTypedArray())
    }

    override suspend fun clearDriversForOrder() {
        driverDao.deleteAll()
    }
}
