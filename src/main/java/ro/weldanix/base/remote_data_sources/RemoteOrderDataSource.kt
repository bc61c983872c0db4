/*
 * Remote order calls: accepting a driver, cancelling, history, placing, messaging, abuse reports
 * and reviews.
 */
package ro.weldanix.base.remote_data_sources



import java.text.ParseException

import ro.weldanix.base.domain.model.DriverInfoForOrder
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrdersHistory
import ro.weldanix.base.repository.order.PlaceOrderData
import ro.weldanix.networking.api.request.order.PlaceOrderRequest

/**
 * Most calls are keyed by order id; those that also target a driver take the driver id as a
 * separate int.
 */
interface RemoteOrderDataSource {
    /**
     * Both ids are Int, so swapping orderId and driverId compiles silently.
     */
    suspend fun acceptDriver(orderId: Int, driverId: Int)

    /**
     * cancelOrder and deleteOrderFromHistory take the same single id, so only the method name
     * picks the action.
     */
    suspend fun cancelOrder(orderId: Int)

    suspend fun deleteOrderFromHistory(orderId: Int)

    /**
     * Declares ParseException, so callers must handle a checked parse failure.
     */
    @Throws(ParseException::class)
    suspend fun fetchDriverInfoForOrder(orderId: Int): DriverInfoForOrder

    /**
     * History is fetched one page at a time by page number.
     */
    suspend fun fetchOrdersHistory(page: Int): OrdersHistory

    /**
     * Takes both the wire request and the domain PlaceOrderData.
     */
    suspend fun placeOrder(placeOrderRequest: PlaceOrderRequest, placeOrderData: PlaceOrderData): Order

    /**
     * Here the message comes first and the order id second, the reverse of the calls above.
     */
    suspend fun sendMessageToDriver(message: String, orderId: Int)

    /**
     * Abuse and review argument lists begin with different types, float rating versus String
     * comment, so they are easy to confuse.
     */
    suspend fun submitOrderAbuse(comment: String, orderId: Int, driverId: Int, abuseTypeId: Int)

    /**
     * orderId and driverId follow in the same order as in submitOrderAbuse.
     */
    suspend fun submitOrderReview(rating: Float, comment: String, orderId: Int, driverId: Int)
}
