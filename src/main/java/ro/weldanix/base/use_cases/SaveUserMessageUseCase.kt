/*
 * Saves text typed by the current user to the order messages repository as a single message,
 * authored by the locally stored user and already marked read.
 */
package ro.weldanix.base.use_cases

import ro.weldanix.base.toTimestamp
import ro.weldanix.base.domain.model.MessageAuthor
import ro.weldanix.base.domain.model.OrderMessage
import ro.weldanix.base.repository.OrderMessagesRepository
import ro.weldanix.base.repository.user.UserRepository
import java.util.Date

class SaveUserMessageUseCase constructor(
    private val orderMessagesRepository: OrderMessagesRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(messageBody: String) {
        val user = userRepository.getLocalUser()

        // With no local user the message is dropped without any error.
        if (user != null) {
            // One Date feeds both sendDts and timestamp, so the two fields describe the same
            // instant.
            val date = Date()
            orderMessagesRepository.saveMessages(
                listOf(
                    OrderMessage(
                        sendDts = date.time,
                        timestamp = date.toTimestamp(),
                        messageAuthor = MessageAuthor(
                            id = user.id,
                            name = user.firstName,
                            avatar = user.profilePictureUrl,
                            isCurrentUser = true
                        ),
                        text = messageBody,
                        unread = false,
                    )
                )
            )
        }
    }
}
