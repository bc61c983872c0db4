/*
 * Maps one notification from JSON; real_send_date stays unparsed text in sendDate, and driver
 * nests a Driver object.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id") val id: Int,
    @SerializedName("source") val source: Int,
    @SerializedName("message") val message: String,
    @SerializedName("real_send_date") val sendDate: String,
    @SerializedName("driver") val driver: Driver
)
