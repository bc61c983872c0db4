/*
 * Room entity holding a tip amount, which Order embeds as columns.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Tip")
data class Tip(
    @PrimaryKey val tipId: Int,
    val value: Int
)
