/*
 * Gson parses a push message payload into this class.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null; the ids and body may be absent.
 */
data class FCMMessage(
    @SerializedName("message_type") val type: String,
    @SerializedName("message_id") val id: String?,
    @SerializedName("sender_id") val senderId: String?,
    @SerializedName("receiver_id") val receiverId: String?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("body") val body: String?
)
