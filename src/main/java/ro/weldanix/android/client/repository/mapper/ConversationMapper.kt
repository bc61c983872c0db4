/*
 * Converts chat conversations between the domain model and the locally stored Room entity. Going
 * out, the timestamp becomes epoch milliseconds and only the message text is kept. Coming back,
 * the Date and the ChatMessage are rebuilt from those columns, keeping text, time and participant
 * names.
 */
package ro.weldanix.android.client.repository.mapper

import ro.weldanix.android.client.repository.localdb.room_models.ConversationEntity
import ro.weldanix.android.client.repository.models.ChatMessage
import ro.weldanix.android.client.repository.models.Conversation
import ro.weldanix.android.client.repository.models.Driver
import ro.weldanix.android.client.repository.models.User
import java.util.Date

/**
 * messageCreatedAt.time stores milliseconds since epoch, matching the Date(long) calls in
 * mapToModel.
 */
fun Conversation.mapToEntity(): ConversationEntity {
    return ConversationEntity(orderId = orderId,
        authorId = authorId,
        driverId = driverId,
        driverFirstName = driverFirstName,
        driverLastName = driverLastName,
        userId = userId,
        userFirstName = userFirstName,
        userLastName = userLastName,
        messageCreatedAt = messageCreatedAt.time,
        message = message.messageText)
}

/**
 * Both the conversation and the message get the same stored time; the author is a Driver when
 * authorId equals driverId, otherwise a User, e.g. authorId 7 with driverId 7 gives a Driver with
 * id 7.
 */
fun ConversationEntity.mapToModel(): Conversation {
    return Conversation(orderId = orderId,
        authorId = authorId,
        driverId = driverId,
        driverFirstName = driverFirstName,
        driverLastName = driverLastName,
        userId = userId,
        userFirstName = userFirstName,
        userLastName = userLastName,
        messageCreatedAt = Date(messageCreatedAt),
        // Only the message text is stored locally; the message is rebuilt from it and the author ids
        message = ChatMessage(
            author = if (authorId == driverId) Driver(id = driverId, firstName = driverFirstName, lastName = driverLastName)
                     else User(id = userId, firstName = userFirstName, lastName = userLastName),
            messageText = message, createdAt = Date(messageCreatedAt))
    )
}
