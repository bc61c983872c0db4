/*
 * Gson request body with one driver id and an array of driver ids, keyed driver_id and driver_ids.
 * equals and hashCode are overridden so that instances with the same array contents match.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class AddDriverToFavoriteDriversRequest(
    @field:SerializedName("driver_id")
    val driverId: Int,
    @field:SerializedName("driver_ids")
    val driverIds: IntArray,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AddDriverToFavoriteDriversRequest

        if (driverId != other.driverId) return false
        if (!driverIds.contentEquals(other.driverIds)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = driverId
        // Same mix as usual: driverId 3 gives 93 plus the content hash, and Int overflow simply
        // wraps around.
        result = 31 * result + driverIds.contentHashCode()
        return result
    }
}
