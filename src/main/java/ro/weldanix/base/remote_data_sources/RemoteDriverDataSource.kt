/*
 * Remote driver calls returning the networking Driver model, not the domain or persistence Driver.
 */
package ro.weldanix.base.remote_data_sources




import ro.weldanix.networking.api.model.Driver
import ro.weldanix.networking.api.model.DriversForOrderData

/**
 * Favorite and blocked lists are handled by separate add and remove calls, each keyed by a numeric
 * driver id.
 */
interface RemoteDriverDataSource {
    /**
     * This and fetchFavoriteDrivers take no arguments and return the same list type.
     */
    suspend fun fetchBlockedDrivers(): List<Driver>

    /**
     * Returns candidate drivers for one order, keyed by order id, rather than a user list.
     */
    suspend fun fetchDriversForOrder(orderId: Int): List<DriversForOrderData>

    suspend fun fetchFavoriteDrivers(): List<Driver>

    /**
     * The add and remove calls return Unit; the updated list is not sent back.
     */
    suspend fun addDriverToBlockedDrivers(driverId: Int)

    suspend fun addDriverToFavoriteDrivers(driverId: Int)

    suspend fun removeDriverFromBlockedDrivers(driverId: Int)

    suspend fun removeDriverFromFavoriteDrivers(driverId: Int)
}
