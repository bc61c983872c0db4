/*
 * Room entity for a chat message tied to an order, kept in its own table.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * SQLite allows many NULLs under a unique index, so messages without a serverId can coexist, while
 * a repeated serverId conflicts.
 */
@Entity(
    tableName = "OrderMessage", indices = [Index(
        value = ["serverId"], unique = true
    )]
)
data class OrderMessage(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,

    val serverId: Long? = null,

    val sendDts: Long,

    val type: Int,

    val authorId: Int,
    val authorName: String,
    val authorAvatar: String,

    val authorIsCurrentUser: Boolean,

    val text: String,

    val timestamp: String,

    val unread: Boolean
)
