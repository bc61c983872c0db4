package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Asks for the driver details of one order.
 */
public final class DriverInfoForOrderRequest {
    @c_2("order_id")
    final Integer orderId;

    public DriverInfoForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
