/*
 * Immutable result holding an id, a token and a profile picture URL.
 */
package ro.weldanix.base.domain.model

data class FacebookGraphResponse(
    val id: String,
    val token: String,
    val profilePictureUrl: String
)
