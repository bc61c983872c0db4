/*
 * Reads and writes the locally stored order through OrderDao and converts between database rows
 * and domain models with the three mappers. One-shot getters call getOrder() and return null, or 0
 * for ETA timestamps, when there is no order row or no driver on it. Observers build on
 * observeOrder() and mostly drop null emissions. Driver data is written field by field by
 * onDriverAccepted and later refreshed by updateDriverInfo.
 */
package ro.weldanix.base.local_data_sources

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import ro.weldanix.base.domain.mapper.DriverMapper
import ro.weldanix.base.domain.mapper.OrderMapper
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.DriverInfoForOrder
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.persistance.db.dao.OrderDao

class LocalOrderDataSourceImpl(
    private val orderDao: OrderDao,
    private val orderMapper: OrderMapper,
    private val driverMapper: DriverMapper,
    private val orderStatusMapper: OrderStatusMapper
) : LocalOrderDataSource {
    override suspend fun saveOrder(order: Order) {
        orderDao.insert(orderMapper.mapToEntity(order))
    }

    override suspend fun clearLocalOrderData() {
        orderDao.delete()
    }

    override suspend fun updateTip(tip: Tip) {
        orderDao.updateTip(tipId = tip.tipId, value = tip.value)
    }

    /**
     * The inner return exits the function, so the result is null when no order row exists.
     */
    override suspend fun getOrderDateTime(): String? {
        return orderDao.getOrder()?.let {
            return it.orderDate
        }
    }

    /**
     * The street name and number are joined with no separator, so "Main" and "12" give "Main12";
     * the result is null without an order or a destination address.
     */
    override suspend fun getDestinationStreetNameAndNumber(): String? {
        return orderDao.getOrder()?.let {
            return it.destinationAddress?.let { destAddr ->
                destAddr.streetName + destAddr.streetNumber
            }
        }
    }

    /**
     * Each Driver field is passed to the DAO separately; etaTS is not among them and is only
     * written through updateDriverInfo.
     */
    override suspend fun onDriverAccepted(orderDriverInfo: Driver) {
        orderDao.addDriverToOrder(
            driverId = orderDriverInfo.driverId,
            phoneNumber = orderDriverInfo.phoneNumber,
            firstName = orderDriverInfo.firstName,
            lastName = orderDriverInfo.lastName,
            mobileOsType = orderDriverInfo.mobileOsType,
            callSign = orderDriverInfo.callSign,
            pricePerKm = orderDriverInfo.pricePerKm,
            latitude = orderDriverInfo.latitude,
            longitude = orderDriverInfo.longitude,
            taxiFirm = orderDriverInfo.taxiFirm,
            profilePictureUrl = orderDriverInfo.profilePictureUrl,
            rating = orderDriverInfo.rating,
            ratingPercent = orderDriverInfo.ratingPercent,
            reviews = orderDriverInfo.reviews,
            carModel = orderDriverInfo.carModel,
            isFavorite = orderDriverInfo.isFavorite,
            isBlocked = orderDriverInfo.isBlocked,
            carLicenseNumber = orderDriverInfo.carLicenseNumber,
            driverResponseTime = orderDriverInfo.driverResponseTime,
            driverDistance = orderDriverInfo.driverDistance,
            eta = orderDriverInfo.eta
        )
    }

    override suspend fun getOrderDriver(): Driver? {
        orderDao.getOrder()?.driver?.let {
            return driverMapper.mapToDomain(it)
        }
        return null
    }

    override suspend fun getOrderDriverResponseTime(): String? {
        orderDao.getOrder()?.driver?.let {
            return it.driverResponseTime
        }
        return null
    }

    /**
     * Falls back to 0 when there is no order, no driver or no etaTS, which gives the same result
     * as getDriverEtaTS below.
     */
    override suspend fun getOrderDriverEtaTS(): Long {
        orderDao.getOrder()?.driver?.etaTS?.let {
            return it
        }
        return 0
    }

    override suspend fun getDriverEtaTS(): Long {
        return orderDao.getOrder()?.driver?.etaTS ?: 0
    }

    override suspend fun getOrderDriverId(): Int? {
        orderDao.getOrder()?.driver?.let {
            return it.driverId
        }
        return null
    }

    /**
     * The ETA timestamp comes from the caller rather than from DriverInfoForOrder, and the order
     * status is stored exactly as received, with no mapper involved.
     */
    override suspend fun updateDriverInfo(order: DriverInfoForOrder, etaTS: Long) {
        orderDao.updateDriverInfo(
            latitude = order.latitude,
            longitude = order.longitude,
            distance = order.distance,
            eta = order.eta,
            orderStatus = order.orderStatus,
            etaTS = etaTS
        )
    }

    /**
     * The domain status is converted to its network form before storage; the readers below convert
     * it back with mapToDomain.
     */
    override suspend fun setOrderStatus(status: OrderStatus) {
        orderDao.setOrderStatus(orderStatusMapper.mapToNetwork(status))
    }

    /**
     * Emissions with no order row are skipped, so collectors receive only real statuses.
     */
    override fun observeOrderStatus(): Flow<OrderStatus> {
        return orderDao.observeOrder().filterNotNull().map {
            orderStatusMapper.mapToDomain(it.orderStatus)
        }
    }

    override suspend fun getOrderStatus(): OrderStatus? {
        return orderDao.getOrder()?.let {
            return orderStatusMapper.mapToDomain(it.orderStatus)
        }
    }

    /**
     * Unlike the other observers, this one passes null through, so collectors can see that no
     * order row exists.
     */
    override fun observeOrder(): Flow<Order?> {
        return orderDao.observeOrder().map {
            it?.let { orderMapper.mapToDomain(it) }
        }
    }

    /**
     * The first filterNotNull drops missing order rows and the second drops rows that have no
     * driver yet.
     */
    override fun observeOrderDriver(): Flow<Driver> {
        return orderDao.observeOrder().filterNotNull().map {
            it.driver?.let {
                driverMapper.mapToDomain(it)
            }
        }.filterNotNull()
    }

    override fun observeOrderDriverEtaTS(): Flow<Long> {
        return orderDao.observeOrder().filterNotNull().map {
            return@map it.driver?.etaTS
        }.filterNotNull()
    }

    /**
     * Although the return type is nullable, null is never emitted: rows without a driver are
     * filtered out before the LatLng is built from the driver's coordinates.
     */
    override fun observeOrderDriverLatLng(): Flow<LatLng?> {
        return orderDao.observeOrder().filterNotNull().map {
            return@map it.driver
        }.filterNotNull().map {
            return@map LatLng(it.latitude, it.longitude)
        }
    }

    /**
     * Returns null when no order row exists.
     */
    override suspend fun getOrderId(): Int? {
        orderDao.getOrder()?.let {
            return it.orderId
        }
        return null
    }
}
