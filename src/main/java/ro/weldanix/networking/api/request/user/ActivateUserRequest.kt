/*
 * Pairs a user id with a token, each mapped by Gson to a snake_case JSON key.
 */
package ro.weldanix.networking.api.request.user

import com.google.gson.annotations.SerializedName

data class ActivateUserRequest(
        @SerializedName("user_id")
        val userId: Int,

        @SerializedName("token")
        val token: String
)
