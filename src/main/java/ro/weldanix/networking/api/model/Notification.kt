package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Notification whose real_send_date stays a raw, unparsed string in sendDate.
 */
data class Notification(
    @c_2("id") val id: Int,
    @c_2("source") val source: Int,
    @c_2("message") val message: String,
    @c_2("real_send_date") val sendDate: String,
    @c_2("driver") val driver: Driver
)
