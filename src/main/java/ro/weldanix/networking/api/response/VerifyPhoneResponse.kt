/*
 * Holds only the token field, outside both shared response envelopes.
 */
package ro.weldanix.networking.api.response

import com.google.gson.annotations.SerializedName

data class VerifyPhoneResponse(@SerializedName("token") val token: String)
