/*
 * Carries the string that the JSON sends under "sms_auth".
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class PhoneVerificationData(
    @SerializedName("sms_auth")
    val smsAuth: String
)
