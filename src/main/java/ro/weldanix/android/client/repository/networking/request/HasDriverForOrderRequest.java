/*
 * JSON body carrying only the order_id to check for a driver on that order.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class HasDriverForOrderRequest {
    @SerializedName("order_id")
    final Integer orderId;

    public HasDriverForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
