/*
 * Holds a chat message's author, text and creation time, exposing them as the PollingBaseService
 * properties user, text and createdAt.
 */
package ro.weldanix.android.client.repository.models

import x7.Observable
import x7.PollingBaseService
import java.util.Date

/**
 * author is a var, so user and id read whatever author currently holds.
 */
data class ChatMessage(var author: Observable,
                       val messageText: String,
                       val messageCreatedAt: Date) : PollingBaseService {
    override val user: Observable
        get() = author

    override val createdAt: Date
        get() = messageCreatedAt

    override val text: String
        get() = messageText

    /**
     * Comes from the author, so all messages by one author share an id.
     */
    val id: String
        get() = author.id

    override fun toString(): String {
        return "ChatMessage(author=$author, messageText=$messageText, messageCreatedAt=$messageCreatedAt)"
    }

    // Two messages count as the same when they were created at the same moment
    override fun equals(other: Any?): Boolean {
        // Null or any other type is unequal.
        if (other !is ChatMessage)
            return false
        else
            return messageCreatedAt == other.messageCreatedAt
    }

    override fun hashCode(): Int {
        return messageText.hashCode() * 31 + messageCreatedAt.hashCode()
    }
}
