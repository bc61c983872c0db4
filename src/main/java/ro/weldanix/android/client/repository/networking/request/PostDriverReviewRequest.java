package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Review of the driver for one order. The order id is passed before the rating, although it is
 * declared after it.
 */
public final class PostDriverReviewRequest {
    @c_2("driver_id")
    public final Integer driverId;
    @c_2("rating")
    public final Float rating;
    @c_2("review")
    public final String review;
    @c_2("order_id")
    public final Integer orderId;

    public PostDriverReviewRequest(Integer driverId, Integer orderId, Float rating, String review) {
        this.driverId = driverId;
        this.orderId = orderId;
        this.rating = rating;
        this.review = review;
    }
}
