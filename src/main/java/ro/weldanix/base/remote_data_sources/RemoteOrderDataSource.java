package ro.weldanix.base.remote_data_sources;

import W4.I_2;

import c5.f_2;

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
    Object acceptDriver(int orderId, int driverId, f_2<? super I_2> continuation);

    Object cancelOrder(int orderId, f_2<? super I_2> continuation);

    Object deleteOrderFromHistory(int orderId, f_2<? super I_2> continuation);

    /**
     * Declares ParseException, so callers must handle a checked parse failure.
     */
    Object fetchDriverInfoForOrder(int orderId, f_2<? super DriverInfoForOrder> continuation) throws ParseException;

    /**
     * History is fetched one page at a time by page number.
     */
    Object fetchOrdersHistory(int page, f_2<? super OrdersHistory> continuation);

    /**
     * Takes both the wire request and the domain PlaceOrderData.
     */
    Object placeOrder(PlaceOrderRequest placeOrderRequest, PlaceOrderData placeOrderData, f_2<? super Order> continuation);

    Object sendMessageToDriver(String message, int orderId, f_2<? super I_2> continuation);

    /**
     * Abuse and review argument lists begin with different types, float rating versus String
     * comment, so they are easy to confuse.
     */
    Object submitOrderAbuse(String comment, int orderId, int driverId, int abuseTypeId, f_2<? super I_2> continuation);

    Object submitOrderReview(float rating, String comment, int orderId, int driverId, f_2<? super I_2> continuation);
}
