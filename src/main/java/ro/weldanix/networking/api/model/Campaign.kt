package ro.weldanix.networking.api.model

import serialization.JsonKey

/**
 * Every field is non-null, so a payload missing url will not map.
 */
data class Campaign(
    @JsonKey("id") val id: Int,
    @JsonKey("type") val type: Int,
    @JsonKey("url") val url: String,
)
