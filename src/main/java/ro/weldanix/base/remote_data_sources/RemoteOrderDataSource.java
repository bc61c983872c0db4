package ro.weldanix.base.remote_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.text.ParseException;

import ro.weldanix.base.domain.model.DriverInfoForOrder;
import ro.weldanix.base.domain.model.Order;
import ro.weldanix.base.domain.model.OrdersHistory;
import ro.weldanix.base.repository.order.PlaceOrderData;
import ro.weldanix.networking.api.request.order.PlaceOrderRequest;

/**
 * Most calls are keyed by order id; those that also target a driver take the driver id as a
 * separate int.
 */
public interface RemoteOrderDataSource {
    Object acceptDriver(int orderId, int driverId, Continuation<? super Unit> continuation);

    Object cancelOrder(int orderId, Continuation<? super Unit> continuation);

    Object deleteOrderFromHistory(int orderId, Continuation<? super Unit> continuation);

    /**
     * Declares ParseException, so callers must handle a checked parse failure.
     */
    Object fetchDriverInfoForOrder(int orderId, Continuation<? super DriverInfoForOrder> continuation) throws ParseException;

    /**
     * History is fetched one page at a time by page number.
     */
    Object fetchOrdersHistory(int page, Continuation<? super OrdersHistory> continuation);

    /**
     * Takes both the wire request and the domain PlaceOrderData.
     */
    Object placeOrder(PlaceOrderRequest placeOrderRequest, PlaceOrderData placeOrderData, Continuation<? super Order> continuation);

    Object sendMessageToDriver(String message, int orderId, Continuation<? super Unit> continuation);

    /**
     * Abuse and review argument lists begin with different types, float rating versus String
     * comment, so they are easy to confuse.
     */
    Object submitOrderAbuse(String comment, int orderId, int driverId, int abuseTypeId, Continuation<? super Unit> continuation);

    Object submitOrderReview(float rating, String comment, int orderId, int driverId, Continuation<? super Unit> continuation);
}
