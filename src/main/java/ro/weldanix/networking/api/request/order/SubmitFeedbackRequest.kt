/*
 * Gson request body with an email, a Float rating and a comment that may be null.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackRequest(
    @SerializedName("email")
    val email: String,

    @SerializedName("rating")
    val rating: Float,

    @SerializedName("comment")
    val comment: String?,
)
