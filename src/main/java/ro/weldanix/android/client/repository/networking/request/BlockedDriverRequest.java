package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Sends the driver both as a single id and as a one-element list under driver_ids.
 */
public final class BlockedDriverRequest {
    @c_2("driver_id")
    public final Integer driverId;
    @c_2("driver_ids")
    public final int[] driverIds;

    public BlockedDriverRequest(Integer driverId) {
        this.driverId = driverId;
        // Unboxing a null driverId throws a NullPointerException here.
        this.driverIds = new int[]{driverId};
    }
}
