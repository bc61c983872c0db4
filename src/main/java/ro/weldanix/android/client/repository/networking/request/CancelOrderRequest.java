/*
 * JSON body naming the order to cancel under the key order_id.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class CancelOrderRequest {
    @SerializedName("order_id")
    final Integer orderId;

    public CancelOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
