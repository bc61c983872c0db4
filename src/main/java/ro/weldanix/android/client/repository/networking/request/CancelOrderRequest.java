package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Body for cancelling the order with this id.
 */
public final class CancelOrderRequest {
    @c_2("order_id")
    final Integer orderId;

    public CancelOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
