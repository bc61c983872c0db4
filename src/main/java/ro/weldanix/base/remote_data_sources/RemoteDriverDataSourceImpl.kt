/*
 * Turns each DriverService call for blocked, favorite and per-order drivers into a suspend
 * function that either returns unwrapped data or throws. The four add and remove methods build a
 * request that names one driver twice, as driverId and as a one-element driverIds array, and they
 * return nothing on success. The three fetch methods unwrap the response's data field. Every
 * non-2xx status becomes an HttpException holding the response.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.networking.api.DriverService
import ro.weldanix.networking.api.model.Driver
import ro.weldanix.networking.api.model.DriversForOrderData
import ro.weldanix.networking.api.request.driver.FetchDriversForOrderRequest
import ro.weldanix.networking.api.request.order.AddDriverToBlockedDriversRequest
import ro.weldanix.networking.api.request.order.AddDriverToFavoriteDriversRequest
import ro.weldanix.networking.api.request.order.RemoveDriverFromBlockedDriversRequest
import ro.weldanix.networking.api.request.order.RemoveDriverToFavoriteDriversRequest

internal class RemoteDriverDataSourceImpl(
    private val driverService: DriverService
) : RemoteDriverDataSource {

    override suspend fun addDriverToBlockedDrivers(driverId: Int) {
        // For driverId 7 the request carries driverId = 7 and driverIds = [7], so the same id
        // appears in both fields.
        val addDriverToBlockedDriversRequest =
            AddDriverToBlockedDriversRequest(
                driverId = driverId,
                driverIds = intArrayOf(driverId)
            )
        val remoteResponse =
            driverService.addDriverToBlockedDrivers(addDriverToBlockedDriversRequest)

        // The if-expression's value is discarded. The !! still throws a NullPointerException if a
        // 2xx response arrives without a body, and any other status throws an HttpException.
        if (remoteResponse.isSuccessful) remoteResponse.body()!!
        else throw HttpException(remoteResponse)
    }

    override suspend fun addDriverToFavoriteDrivers(driverId: Int) {
        val addDriverToFavoriteDriversRequest =
            AddDriverToFavoriteDriversRequest(
                driverId = driverId,
                driverIds = intArrayOf(driverId)
            )
        val remoteResponse =
            driverService.addDriverToFavoriteDrivers(addDriverToFavoriteDriversRequest)

        if (remoteResponse.isSuccessful) remoteResponse.body()!!
        else throw HttpException(remoteResponse)
    }

    override suspend fun fetchBlockedDrivers(): List<Driver> {
        val remoteResponse = driverService.fetchBlockedDrivers()

        // Unwraps two levels, first the data field and then its drivers list. An error status
        // throws before body() is read.
        if (remoteResponse.isSuccessful) return remoteResponse.body()!!.data.drivers
        else throw HttpException(remoteResponse)
    }

    override suspend fun fetchDriversForOrder(orderId: Int): List<DriversForOrderData> {
        val request =
            FetchDriversForOrderRequest(orderId = orderId)
        val remoteResponse = driverService.fetchDriversForOrder(request)

        // Unlike the blocked and favorite fetches, data here is the list itself, with no drivers
        // field beneath it.
        if (remoteResponse.isSuccessful) return remoteResponse.body()!!.data
        else throw HttpException(remoteResponse)
    }

    override suspend fun fetchFavoriteDrivers(): List<Driver> {
        val remoteResponse = driverService.fetchFavoriteDrivers()

        if (remoteResponse.isSuccessful) return remoteResponse.body()!!.data.drivers
        else throw HttpException(remoteResponse)
    }

    override suspend fun removeDriverFromBlockedDrivers(driverId: Int) {
        // Uses the same request shape as the add methods: driverId 7 becomes driverId = 7 with
        // driverIds = [7].
        val removeDriverFromBlockedDriversRequest =
            RemoveDriverFromBlockedDriversRequest(
                driverId = driverId,
                driverIds = intArrayOf(driverId)
            )
        val remoteResponse =
            driverService.removeDriverFromBlockedDrivers(removeDriverFromBlockedDriversRequest)

        if (remoteResponse.isSuccessful) remoteResponse.body()!!
        else throw HttpException(remoteResponse)
    }

    override suspend fun removeDriverFromFavoriteDrivers(driverId: Int) {
        // RemoveDriverToFavoriteDriversRequest is the type used to remove a driver from favorites.
        // It is built with the same id placed in both fields.
        val removeDriverFromFavoriteDriversRequest =
            RemoveDriverToFavoriteDriversRequest(
                driverId = driverId,
                driverIds = intArrayOf(driverId)
            )
        val remoteResponse =
            driverService.removeDriverFromFavoriteDrivers(removeDriverFromFavoriteDriversRequest)

        // As with the other methods that return nothing, success only requires a 2xx status with a
        // non-null body, and the body itself is dropped.
        if (remoteResponse.isSuccessful) remoteResponse.body()!!
        else throw HttpException(remoteResponse)
    }
}
