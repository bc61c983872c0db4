/*
 * Sends one driver id twice, as driver_id and as a one-element driver_ids array.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class FavoriteDriverRequest {
    @SerializedName("driver_id")
    public final Integer driverId;
    @SerializedName("driver_ids")
    public final int[] driverIds;

    public FavoriteDriverRequest(Integer driverId) {
        this.driverId = driverId;
        // Unboxing throws NullPointerException for a null driverId; for example, 7 gives
        // driver_ids [7].
        this.driverIds = new int[]{driverId};
    }
}
