/*
 * Every field is nullable and defaults to null, so a caller names only the user values it wants to
 * send.
 */
package ro.weldanix.base.repository.user.update

data class UpdateUserData(
    val profilePictureUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneCountryPrefix: String? = null,
    val phoneNumber: String? = null,
    val password: String? = null,
)
