package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Chat message; id is Long, unlike the Int ids elsewhere.
 */
data class OrderMessage(
    @c_2("id") val id: Long,
    @c_2("send_dts") val sendDts: String,
    @c_2("type") val type: Int,
    @c_2("name") val name: String,
    @c_2("message_body") val text: String
)
