/*
 * Gson maps the maintenance object here, keeping the plain reason beside its HTML form.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class Maintenance(
    @SerializedName("status") val status: Boolean,
    @SerializedName("reason") val reason: String,
    @SerializedName("html_reason") val htmlReason: String
)
