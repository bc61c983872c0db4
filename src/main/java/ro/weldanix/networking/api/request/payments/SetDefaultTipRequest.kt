/*
 * Gson request body whose tipId is serialized under the plain JSON key id.
 */
package ro.weldanix.networking.api.request.payments

import com.google.gson.annotations.SerializedName

data class SetDefaultTipRequest(
    @SerializedName("id")
    val tipId: Int,
)
