/*
 * Immutable chat message belonging to an order; serverId may be null and type defaults to the
 * normal code.
 */
package ro.weldanix.base.domain.model

data class OrderMessage(
    val serverId: Long? = null,
    val sendDts: Long,
    val type: Int = NORMAL_MESSAGE_TYPE,
    val messageAuthor: MessageAuthor,
    val text: String,
    val timestamp: String,
    val unread: Boolean
){

    /**
     * Codes stored in type.
     */
    companion object{
        const val BUZZ_MESSAGE_TYPE: Int = 2
        const val NORMAL_MESSAGE_TYPE: Int = 1
    }
}
