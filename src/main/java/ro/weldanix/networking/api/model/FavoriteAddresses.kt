/*
 * Wraps the favorites JSON array as a list of Address for Gson.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class FavoriteAddresses(
    @SerializedName("favorites") val favoriteAddresses: List<Address>
)
