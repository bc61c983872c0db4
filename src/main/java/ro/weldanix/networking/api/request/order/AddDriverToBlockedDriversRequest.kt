/*
 * Gson request body holding one driver id and an array of driver ids, sent as driver_id and
 * driver_ids. equals and hashCode are overridden because an IntArray field would otherwise compare
 * by identity.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class AddDriverToBlockedDriversRequest(
    @field:SerializedName("driver_id")
    val driverId: Int,
    @field:SerializedName("driver_ids")
    val driverIds: IntArray,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AddDriverToBlockedDriversRequest

        if (driverId != other.driverId) return false
        if (!driverIds.contentEquals(other.driverIds)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = driverId
        // Standard 31-multiplier mix: driverId 2 gives 62 plus the array's content hash, so equal
        // contents give equal hashes.
        result = 31 * result + driverIds.contentHashCode()
        return result
    }
}
