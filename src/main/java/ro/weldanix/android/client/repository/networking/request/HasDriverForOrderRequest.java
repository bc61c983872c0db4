package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Asks whether this order already has a driver.
 */
public final class HasDriverForOrderRequest {
    @c_2("order_id")
    final Integer orderId;

    public HasDriverForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
