package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Abuse report about a driver, for a given user and order.
 */
public final class SendAbuseReportRequest {
    @c_2("message")
    public final String message;
    @c_2("user_id")
    public final Integer userId;
    @c_2("driver_id")
    public final Integer driverId;
    @c_2("order_id")
    public final Integer orderId;

    public SendAbuseReportRequest(String message, Integer userId,
                                  Integer driverId, Integer orderId) {
        this.message = message;
        this.userId = userId;
        this.driverId = driverId;
        this.orderId = orderId;
    }
}
