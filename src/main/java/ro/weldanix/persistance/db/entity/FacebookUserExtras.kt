/*
 * Holds two nullable Facebook columns named through ColumnInfo; it is not a Room entity itself.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.ColumnInfo

data class FacebookUserExtras(
    @ColumnInfo(name = "facebookToken")
    val facebookToken: String?,
    @ColumnInfo(name = "facebookUserId")
    val facebookUserId: String?)
