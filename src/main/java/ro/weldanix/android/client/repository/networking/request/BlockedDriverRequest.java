/*
 * Sends one driver id twice, as driver_id and as a one-element driver_ids array.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class BlockedDriverRequest {
    @SerializedName("driver_id")
    public final Integer driverId;
    @SerializedName("driver_ids")
    public final int[] driverIds;

    public BlockedDriverRequest(Integer driverId) {
        this.driverId = driverId;
        // Unboxing throws NullPointerException for a null driverId; for example, 42 gives
        // driver_ids [42].
        this.driverIds = new int[]{driverId};
    }
}
