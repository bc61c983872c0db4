/*
 * Describes one saved payment method parsed from JSON by Gson.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * The type is an integer code, and the token expiration stays an unparsed string.
 */
data class PaymentMethod(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: Int,

    @SerializedName("info")
    val info: String,

    @SerializedName("is_active")
    val isActive: Boolean,

    @SerializedName("provider")
    val provider: String,

    @SerializedName("token_expiration")
    val tokenExpiration: String
)
