/*
 * Wraps the drivers JSON array as a list of Driver for Gson.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class FavoriteDriversData(
    @SerializedName("drivers") val drivers: List<Driver>
)
