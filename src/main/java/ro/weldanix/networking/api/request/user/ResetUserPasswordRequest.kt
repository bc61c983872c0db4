/*
 * Holds only the email address for a password reset request.
 */
package ro.weldanix.networking.api.request.user

import com.google.gson.annotations.SerializedName

data class ResetUserPasswordRequest(
        @SerializedName("email")
        val email: String
)
