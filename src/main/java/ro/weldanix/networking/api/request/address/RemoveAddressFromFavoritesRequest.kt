/*
 * Carries one or more address ids to remove from favorites, with an optional nickname. Equals and
 * hashCode compare the id array by content, in order.
 */
package ro.weldanix.networking.api.request.address

import com.google.gson.annotations.SerializedName

data class RemoveAddressFromFavoritesRequest(
    @SerializedName("address_id")
    val addressId: LongArray,
    @SerializedName("nickname")
    val favoriteLabel: String? = null
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the same runtime class keeps equality symmetric.
        if (javaClass != other?.javaClass) return false

        other as RemoveAddressFromFavoritesRequest

        if (!addressId.contentEquals(other.addressId)) return false
        if (favoriteLabel != other.favoriteLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addressId.contentHashCode()
        // A null label adds 0, and contentHashCode agrees with contentEquals, so equal requests
        // hash alike.
        result = 31 * result + (favoriteLabel?.hashCode() ?: 0)
        return result
    }
}
