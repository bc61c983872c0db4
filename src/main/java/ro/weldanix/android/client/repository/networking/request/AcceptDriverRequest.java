package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Body naming the order and the driver chosen for it.
 */
public final class AcceptDriverRequest {
    @c_2("order_id")
    final Integer orderId;
    @c_2("driver_id")
    final Integer driverId;

    public AcceptDriverRequest(Integer orderId, Integer driverId) {
        this.orderId = orderId;
        this.driverId = driverId;
    }
}
