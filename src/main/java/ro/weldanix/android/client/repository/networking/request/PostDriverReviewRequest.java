/*
 * Review body tying a rating and text to a driver and an order.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class PostDriverReviewRequest {
    @SerializedName("driver_id")
    public final Integer driverId;
    @SerializedName("rating")
    public final Float rating;
    @SerializedName("review")
    public final String review;
    @SerializedName("order_id")
    public final Integer orderId;

    /**
     * Takes driverId, orderId, rating and review, which is not the field order. The rating is a
     * Float here, whereas PostFeedbackRequest uses an Integer.
     */
    public PostDriverReviewRequest(Integer driverId, Integer orderId, Float rating, String review) {
        this.driverId = driverId;
        this.orderId = orderId;
        this.rating = rating;
        this.review = review;
    }
}
