/*
 * Immutable message record with a type, its own id, sender and receiver ids, an order id and a
 * text body.
 */
package ro.weldanix.base.domain.model

data class FCMMessage(
    val type: FCMMessageType,
    val id: String,
    val senderId: String,
    val receiverId: String,
    val orderId: String,
    val body: String
)
