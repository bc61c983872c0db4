/*
 * Feedback body with a whole-number rating and a comment, sent under rating and comment.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class PostFeedbackRequest {
    @SerializedName("rating")
    public final Integer rating;
    @SerializedName("comment")
    public final String comment;

    public PostFeedbackRequest(Integer rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
