/*
 * Text message body bound to one order, sent under message and order_id.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class SendDriverMessageRequest {
    @SerializedName("message")
    public final String message;
    @SerializedName("order_id")
    public final Integer orderId;

    public SendDriverMessageRequest(String message, Integer orderId) {
        this.message = message;
    	this.orderId = orderId;
    }
}
