package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Same shape as the blocked-driver body: one id and a one-element list.
 */
public final class FavoriteDriverRequest {
    @c_2("driver_id")
    public final Integer driverId;
    @c_2("driver_ids")
    public final int[] driverIds;

    public FavoriteDriverRequest(Integer driverId) {
        this.driverId = driverId;
        // Unboxing a null driverId throws a NullPointerException here.
        this.driverIds = new int[]{driverId};
    }
}
