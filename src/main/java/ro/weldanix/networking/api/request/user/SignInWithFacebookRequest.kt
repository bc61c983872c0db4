/*
 * Carries a Facebook token and user id under the fb_token and fb_user_id keys.
 */
package ro.weldanix.networking.api.request.user

import com.google.gson.annotations.SerializedName

data class SignInWithFacebookRequest(
        @SerializedName("fb_token")
        val facebookToken: String,

        @SerializedName("fb_user_id")
        val facebookUserId: String
)
