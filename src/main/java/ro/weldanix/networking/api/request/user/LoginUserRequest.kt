/*
 * Carries a login identifier, its type as a plain String, and a password.
 */
package ro.weldanix.networking.api.request.user

import com.google.gson.annotations.SerializedName

/**
 * Gson writes identifierType under the key identifier_type.
 */
data class LoginUserRequest(
        @SerializedName("identifier")
        val identifier: String,

        @SerializedName("identifier_type")
        val identifierType: String,

        @SerializedName("password")
        val password: String
)
