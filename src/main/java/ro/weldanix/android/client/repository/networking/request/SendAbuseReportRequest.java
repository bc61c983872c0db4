/*
 * Report body holding a message together with the user, driver and order it concerns, each id a
 * nullable Integer.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class SendAbuseReportRequest {
    @SerializedName("message")
    public final String message;
    @SerializedName("user_id")
    public final Integer userId;
    @SerializedName("driver_id")
    public final Integer driverId;
    @SerializedName("order_id")
    public final Integer orderId;

    /**
     * Argument order is message, userId, driverId, orderId; the three ids share a type, so
     * swapping them still compiles.
     */
    public SendAbuseReportRequest(String message, Integer userId,
                                  Integer driverId, Integer orderId) {
        this.message = message;
        this.userId = userId;
        this.driverId = driverId;
        this.orderId = orderId;
    }
}
