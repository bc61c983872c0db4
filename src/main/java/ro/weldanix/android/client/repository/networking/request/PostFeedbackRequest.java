package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * App feedback with a whole-number rating, unlike the Float rating in a driver review.
 */
public final class PostFeedbackRequest {
    @c_2("rating")
    public final Integer rating;
    @c_2("comment")
    public final String comment;

    public PostFeedbackRequest(Integer rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
