/*
 * Gson request body with one driver id and an array of driver ids. equals and hashCode are
 * overridden because an IntArray would otherwise be compared by reference.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class RemoveDriverFromBlockedDriversRequest(
    @field:SerializedName("driver_id")
    val driverId: Int,
    @field:SerializedName("driver_ids")
    val driverIds: IntArray,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RemoveDriverFromBlockedDriversRequest

        if (driverId != other.driverId) return false
        if (!driverIds.contentEquals(other.driverIds)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = driverId
        // Example: driverId 1 gives 31 plus the array's content hash, so arrays with the same
        // elements give equal hashes.
        result = 31 * result + driverIds.contentHashCode()
        return result
    }
}
