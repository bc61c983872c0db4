/*
 * Gathers every registration field as a non-null String, so each annotated JSON key is always
 * written.
 */
package ro.weldanix.networking.api.request.user

import com.google.gson.annotations.SerializedName

/**
 * Gson uses the annotated keys, not the property names. phoneCountryCode goes out as country_code,
 * lastName and firstName as lastname and firstname, and the Facebook fields as fb_token and
 * fb_user_id.
 */
data class RegisterUserRequest(
        @SerializedName("phone_number")
        val phoneNumber: String,

        @SerializedName("email")
        val email: String,

        @SerializedName("password")
        val password: String,

        @SerializedName("password_confirmation")
        val passwordConfirmation: String,

        @SerializedName("country_code")
        val phoneCountryCode: String,

        @SerializedName("phone_area_code")
        val phoneAreaCode: String,

        @SerializedName("lastname")
        val lastName: String,

        @SerializedName("firstname")
        val firstName: String,

        @SerializedName("register_type")
        val registerType: String,

        @SerializedName("social_type")
        val socialType: String,

        @SerializedName("fb_token")
        val facebookToken: String,

        @SerializedName("fb_user_id")
        val facebookUserId: String
)
