/*
 * JSON body pairing an order with the driver to accept for it, sent as order_id and driver_id.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class AcceptDriverRequest {
    @SerializedName("order_id")
    final Integer orderId;
    @SerializedName("driver_id")
    final Integer driverId;

    public AcceptDriverRequest(Integer orderId, Integer driverId) {
        this.orderId = orderId;
        this.driverId = driverId;
    }
}
