/*
 * Decodes the reviews for a driver: data is a Reviews object whose reviews key holds a list of
 * RetrofitDriverRating entries.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitDriverRating;

import com.google.gson.annotations.SerializedName;

public final class GetReviewsForDriverResponse extends BaseResponse<GetReviewsForDriverResponse.Reviews> {

    public static class Reviews {
        /**
         * The Java name differs from the reviews key, so the annotation has to stay if the field
         * is renamed.
         */
        @SerializedName("reviews")
        public final List<RetrofitDriverRating> ratings;

        public Reviews(List<RetrofitDriverRating> ratings) {
            this.ratings = ratings;
        }
    }

    public GetReviewsForDriverResponse(Boolean status, Reviews reviews, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, reviews, message, humanMessage, totalTime);
    }
}
