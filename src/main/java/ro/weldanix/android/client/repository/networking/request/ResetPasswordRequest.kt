/*
 * Gson serializes this as a JSON body with one email field.
 */
package ro.weldanix.android.client.repository.networking.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(@SerializedName("email") val email: String)
