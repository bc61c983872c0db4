package ro.weldanix.networking.api.model

import serialization.JsonKey

/**
 * The list is non-null, so the payload must carry a "drivers" array, even if empty.
 */
data class BlockedDriversData(
    @JsonKey("drivers") val drivers: List<Driver>,
)
