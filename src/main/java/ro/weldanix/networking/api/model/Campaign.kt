/*
 * Describes one campaign by numeric id, numeric type and URL string.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName as JsonKey

data class Campaign(
    @JsonKey("id") val id: Int,
    @JsonKey("type") val type: Int,
    @JsonKey("url") val url: String,
)
