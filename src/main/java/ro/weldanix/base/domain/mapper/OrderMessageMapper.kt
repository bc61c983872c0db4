/*
 * Converts chat messages between three shapes: the message received from the server, the domain
 * message the app works with, and the flat database row. A server message becomes a domain message
 * that is always unread and never marked as written by the current user. The author's id and
 * avatar come from the caller's arguments, and only the name comes from the payload. The database
 * row keeps the author's four fields as flat columns, and mapToEntity and the entity-taking
 * mapToDomain copy them across unchanged, so a stored message reads back field for field.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.MessageAuthor
import ro.weldanix.base.domain.model.OrderMessage
import ro.weldanix.base.toDate
import ro.weldanix.base.toTimestamp
import ro.weldanix.persistance.db.entity.OrderMessage as OrderMessageEntity

class OrderMessageMapper {
    fun mapToDomain(
        orderMessage: ro.weldanix.networking.api.model.OrderMessage,
        driverId: Int,
        driverAvatar: String
    ): OrderMessage {
        // The send time text is parsed once, and both sendDts (its time value) and timestamp come
        // from that one parsed date, so the two always describe the same instant.
        val messageDate = orderMessage.sendDts.toDate()
        val dateTimestamp = messageDate.toTimestamp()
        return OrderMessage(
            serverId = orderMessage.id,
            sendDts = messageDate.time,
            type = orderMessage.type,
            messageAuthor = MessageAuthor(
                id = driverId,
                name = orderMessage.name,
                avatar = driverAvatar,
                isCurrentUser = false
            ),
            text = orderMessage.text,
            timestamp = dateTimestamp,
            unread = true
        )
    }

    /**
     * A plain copy with no defaults: unread and the current-user flag keep whatever was stored, so
     * a message saved by mapToEntity comes back as it was.
     */
    fun mapToDomain(orderMessage: ro.weldanix.persistance.db.entity.OrderMessage): OrderMessage {
        return OrderMessage(
            serverId = orderMessage.serverId,
            sendDts = orderMessage.sendDts,
            type = orderMessage.type,
            messageAuthor = MessageAuthor(
                id = orderMessage.authorId,
                name = orderMessage.authorName,
                avatar = orderMessage.authorAvatar,
                isCurrentUser = orderMessage.authorIsCurrentUser
            ),
            text = orderMessage.text,
            timestamp = orderMessage.timestamp,
            unread = orderMessage.unread
        )
    }

    fun mapToEntity(orderMessage: OrderMessage): ro.weldanix.persistance.db.entity.OrderMessage {
        return OrderMessageEntity(
            serverId = orderMessage.serverId,
            sendDts = orderMessage.sendDts,
            type = orderMessage.type,
            authorId = orderMessage.messageAuthor.id,
            authorName = orderMessage.messageAuthor.name,
            authorAvatar = orderMessage.messageAuthor.avatar,
            authorIsCurrentUser = orderMessage.messageAuthor.isCurrentUser,
            text = orderMessage.text,
            timestamp = orderMessage.timestamp,
            unread = orderMessage.unread
        )
    }
}
