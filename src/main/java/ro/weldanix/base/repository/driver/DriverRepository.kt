/*
 * Contract for drivers. The drivers matched to an order are fetched, stored locally, observed and
 * cleared, while favorite and blocked drivers are read and changed by driver id.
 */
package ro.weldanix.base.repository.driver

import kotlinx.coroutines.flow.Flow
import ro.weldanix.base.domain.model.Driver

interface DriverRepository {

    suspend fun fetchDriversForOrder(orderId: Int): List<Driver>

    fun observeDriversForOrder(): Flow<List<Driver>>

    suspend fun clearDriversForOrder()

    suspend fun getDriver(driverId: Int): Driver

    suspend fun fetchFavoriteDrivers(): List<Driver>

    suspend fun fetchBlockedDrivers(): List<Driver>

    suspend fun addDriverToFavoriteDrivers(driverId: Int?)

    suspend fun removeDriverFromFavoriteDrivers(driverId: Int?)

    suspend fun addDriverToBlockedDrivers(driverId: Int?)

    suspend fun removeDriverFromBlockedDrivers(driverId: Int?)
}
