/*
 * Wraps the list of drivers found under the JSON key drivers.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName as JsonKey

data class BlockedDriversData(
    @JsonKey("drivers") val drivers: List<Driver>,
)
