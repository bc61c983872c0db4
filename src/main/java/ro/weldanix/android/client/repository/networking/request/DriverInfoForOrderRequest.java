/*
 * JSON body asking for driver details of one order, identified by the order_id key.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class DriverInfoForOrderRequest {
    @SerializedName("order_id")
    final Integer orderId;

    public DriverInfoForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
