/*
 * Author of a message, given by numeric id, name and avatar string, plus whether it is the current
 * user.
 */
package ro.weldanix.base.domain.model

data class MessageAuthor(
    val id: Int,
    val name: String,
    val avatar: String,
    val isCurrentUser: Boolean
)
