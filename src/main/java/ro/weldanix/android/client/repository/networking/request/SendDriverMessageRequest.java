package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Text message sent to the driver of an order.
 */
public final class SendDriverMessageRequest {
    @c_2("message")
    public final String message;
    @c_2("order_id")
    public final Integer orderId;

    public SendDriverMessageRequest(String message, Integer orderId) {
        this.message = message;
    	this.orderId = orderId;
    }
}
