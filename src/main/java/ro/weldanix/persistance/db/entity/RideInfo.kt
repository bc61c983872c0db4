/*
 * Room entity with ride path and duration details, which Order also embeds as columns.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RideInfo")
data class RideInfo(
    @PrimaryKey val rideInfoId: Int = 0,
    val path: String?,
    val duration: Double,
    val min: String,
    val max: String
)
