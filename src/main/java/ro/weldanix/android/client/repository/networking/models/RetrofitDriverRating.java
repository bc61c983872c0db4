/*
 * Holds one driver rating from server JSON, with each field bound to its key by @SerializedName
 * and left null when that key is absent. rateDts is kept as a raw string with no date parsing
 * here. rating is an Integer, so a fractional JSON value such as 4.5 fails to parse.
 */
package ro.weldanix.android.client.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitDriverRating {

    @SerializedName("driver_id") public final Integer driverId;
    @SerializedName("firstname") public final String firstName;
    @SerializedName("lastname") public final String lastName;
    @SerializedName("rating") public final Integer rating;
    @SerializedName("review") public final String review;
    @SerializedName("rate_dts") public final String rateDts;

    public RetrofitDriverRating(final Integer driverId,
                                final String firstName,
                                final String lastName,
                                final Integer rating,
                                final String review,
                                final String rateDts) {
        this.driverId = driverId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.rating = rating;
        this.review = review;
        this.rateDts = rateDts;
    }
}
