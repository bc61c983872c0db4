package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Names the driver whose reviews are wanted.
 */
public final class GetReviewsForDriverRequest {
    @c_2("driver_id")
    public final Integer driverId;

    public GetReviewsForDriverRequest(Integer driverId) {
        this.driverId = driverId;
    }
}
