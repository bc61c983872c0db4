/*
 * Summarises one conversation tied to an order: the driver's and user's ids and names, an author
 * id, and a message with its creation time.
 */
package ro.weldanix.android.client.repository.models

import java.util.Date

data class Conversation(val orderId: Int,
                        val authorId: Int,
                        val driverId: Int,
                        val driverFirstName: String,
                        val driverLastName: String,
                        val userId: Int,
                        val userFirstName: String,
                        val userLastName: String,
                        val messageCreatedAt: Date,
                        val message: ChatMessage)
