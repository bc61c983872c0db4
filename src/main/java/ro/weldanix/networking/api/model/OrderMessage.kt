/*
 * Maps one order message; id is a Long, send_dts stays raw text, and message_body becomes text.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class OrderMessage(
    @SerializedName("id") val id: Long,
    @SerializedName("send_dts") val sendDts: String,
    @SerializedName("type") val type: Int,
    @SerializedName("name") val name: String,
    @SerializedName("message_body") val text: String
)
