/*
 * Keeps local order state, its driver, ETA and tip, with no method taking an order id. The save,
 * set and update calls change the stored order; the get calls read it once, and the observe flows
 * report each change.
 */
package ro.weldanix.base.local_data_sources



import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.Flow

import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.DriverInfoForOrder
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.Tip

/**
 * Suspending methods take a continuation and return Object, giving either the result or a
 * suspension marker; observe methods return flows that emit on each change.
 */
interface LocalOrderDataSource {

    suspend fun saveOrder(order: Order)

    /**
     * Takes only the status; the order it applies to is not passed.
     */
    suspend fun setOrderStatus(status: OrderStatus)

    /**
     * The ETA timestamp is passed with the driver info and is later read back through the ETA
     * getters.
     */
    suspend fun updateDriverInfo(orderDriverInfo: DriverInfoForOrder, etaTS: Long)

    suspend fun updateTip(tip: Tip)

    /**
     * Clears the stored order; the getters afterwards may return null, as their types allow.
     */
    suspend fun clearLocalOrderData()

    suspend fun getOrderId(): Int?
    suspend fun getOrderDriverId(): Int?
    suspend fun getOrderStatus(): OrderStatus?
    suspend fun getOrderDateTime(): String?
    suspend fun getDestinationStreetNameAndNumber(): String?
    suspend fun getOrderDriver(): Driver?
    /**
     * Two ETA getters exist; from here alone their sources cannot be told apart.
     */
    suspend fun getDriverEtaTS(): Long
    /**
     * Returns a non-null Long like getDriverEtaTS, unlike the nullable getters around it, so null
     * cannot signal a missing ETA here.
     */
    suspend fun getOrderDriverEtaTS(): Long
    suspend fun getOrderDriverResponseTime(): String?

    /**
     * Suspends while the accepted driver is recorded on the local order.
     */
    suspend fun onDriverAccepted(driver: Driver)

    /**
     * Emits null as well as orders, while observeOrderDriver and observeOrderStatus are non-null
     * flows.
     */
    fun observeOrder(): Flow<Order?>

    fun observeOrderDriver(): Flow<Driver>

    fun observeOrderDriverEtaTS(): Flow<Long>

    /**
     * The only driver flow whose values may be null.
     */
    fun observeOrderDriverLatLng(): Flow<LatLng?>

    fun observeOrderStatus(): Flow<OrderStatus>
}
