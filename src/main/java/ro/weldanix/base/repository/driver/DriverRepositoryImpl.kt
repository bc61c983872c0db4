/*
 * Implements the driver contract by mapping with DriverMapper between remote, local and domain
 * driver types. Order drivers go from remote to domain to local storage, and observers read them
 * back from local storage. Favorite and blocked lists go straight to the remote source and are not
 * stored. getDriver reads local storage only, so it relies on drivers saved there, such as by
 * fetchDriversForOrder.
 */
package ro.weldanix.base.repository.driver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.weldanix.base.domain.mapper.DriverMapper
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.local_data_sources.LocalDriverDataSource
import ro.weldanix.base.remote_data_sources.RemoteDriverDataSource

class DriverRepositoryImpl(
    private val remoteDriverDataSource: RemoteDriverDataSource,
    private val localDriverDataSource: LocalDriverDataSource,
    private val driverMapper: DriverMapper,
) : DriverRepository {

    /**
     * Fetches the drivers offered for the order and stores them, so observers of
     * observeDriversForOrder see them.
     */
    override suspend fun fetchDriversForOrder(orderId: Int): List<Driver> {
        val drivers = remoteDriverDataSource.fetchDriversForOrder(orderId)
            .map { driverMapper.mapToDomain(it) }
        // The stored entities and the returned list come from the same domain objects. If
        // saveDrivers throws, the exception propagates and the fetched list is not returned.
        localDriverDataSource.saveDrivers(drivers.map { driverMapper.mapToEntity(it) })
        return drivers
    }

    override fun observeDriversForOrder(): Flow<List<Driver>> {
        // Each emitted entity list is mapped element by element, so an empty store emits an empty
        // list.
        return localDriverDataSource.observeDriversForOrder()
            .map { drivers -> drivers.map { driverMapper.mapToDomain(it) } }
    }

    override suspend fun clearDriversForOrder() {
        localDriverDataSource.clearDriversForOrder()
    }

    override suspend fun getDriver(driverId: Int): Driver {
        return driverMapper.mapToDomain(localDriverDataSource.getDriver(driverId))
    }

    override suspend fun fetchFavoriteDrivers(): List<Driver> {
        return remoteDriverDataSource.fetchFavoriteDrivers().map { driverMapper.mapToDomain(it) }
    }

    override suspend fun fetchBlockedDrivers(): List<Driver> {
        return remoteDriverDataSource.fetchBlockedDrivers().map { driverMapper.mapToDomain(it) }
    }

    override suspend fun addDriverToFavoriteDrivers(driverId: Int?) {
        // requireNotNull throws IllegalArgumentException on a null id before any remote call; the
        // other three favorite and blocked methods behave the same way.
        remoteDriverDataSource.addDriverToFavoriteDrivers(requireNotNull(driverId))
    }

    override suspend fun removeDriverFromFavoriteDrivers(driverId: Int?) {
        remoteDriverDataSource.removeDriverFromFavoriteDrivers(requireNotNull(driverId))
    }

    override suspend fun addDriverToBlockedDrivers(driverId: Int?) {
        remoteDriverDataSource.addDriverToBlockedDrivers(requireNotNull(driverId))
    }

    override suspend fun removeDriverFromBlockedDrivers(driverId: Int?) {
        remoteDriverDataSource.removeDriverFromBlockedDrivers(requireNotNull(driverId))
    }
}
