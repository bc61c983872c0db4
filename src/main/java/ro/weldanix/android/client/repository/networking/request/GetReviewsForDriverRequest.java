/*
 * JSON body naming the driver whose reviews are requested, under driver_id.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class GetReviewsForDriverRequest {
    @SerializedName("driver_id")
    public final Integer driverId;

    public GetReviewsForDriverRequest(Integer driverId) {
        this.driverId = driverId;
    }
}
