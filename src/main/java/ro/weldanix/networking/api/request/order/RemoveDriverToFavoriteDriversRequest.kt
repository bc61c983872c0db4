/*
 * Gson request body holding one driver id and an array of driver ids, sent as driver_id and
 * driver_ids.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class RemoveDriverToFavoriteDriversRequest(
    @SerializedName("driver_id")
    val driverId: Int,

    @SerializedName("driver_ids")
    val driverIds: IntArray,
) {
    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other runtime class is unequal.
        if (javaClass != other?.javaClass) return false

        other as RemoveDriverToFavoriteDriversRequest

        if (driverId != other.driverId) return false
        if (!driverIds.contentEquals(other.driverIds)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = driverId
        // For driverId 2 this gives 62 plus the array's content hash.
        result = 31 * result + driverIds.contentHashCode()
        return result
    }
}
