/*
 * Unwraps the address list that the JSON sends under "history".
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class RecentAddresses(
    @SerializedName("history")
    val recentAddresses: List<Address>
)
